/*
 * Pairs each injected statement's mapper method name with its SQL template; String.format fills
 * the %s holes with table metadata when the statement is built.
 */
package com.valdanix.training.center.platform.plugins;

/**
 * 自定义 SQL 方法：语句名与 SQL 模板
 */
public enum CustomSqlMethod {

    /**
     * Three holes: table, key column, key property; for label this reads WHERE
     * label_id=#{labelId}.
     */
    LOGIC_DELETE_BY_ID("logicDeleteById",
            "<script>\nUPDATE %s SET has_been_deleted = 1 WHERE %s=#{%s}\n</script>"),

    LOGIC_DELETE_BATCH("logicDeleteBatch",
            "<script>\nUPDATE %s SET has_been_deleted = 1 WHERE %s IN (<foreach collection=\"coll\" item=\"item\" separator=\",\">#{item}</foreach>)\n</script>"),

    SELECT_BY_ID_NOT_DELETED("selectByIdNotDeleted",
            "<script>\nSELECT %s FROM %s WHERE %s=#{%s} AND has_been_deleted = 0\n</script>");

    private final String method;

    private final String sql;

    CustomSqlMethod(String method, String sql) {
        this.method = method;
        this.sql = sql;
    }

    public String getMethod() {
        return method;
    }

    public String getSql() {
        return sql;
    }
}
