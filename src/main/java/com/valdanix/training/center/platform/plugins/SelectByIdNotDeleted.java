/*
 * Builds the selectByIdNotDeleted statement: the template gets the entity's select columns, table
 * name, key column and key property, and is registered as a select whose rows map to the table's
 * entity.
 */
package com.valdanix.training.center.platform.plugins;

import com.baomidou.mybatisplus.core.metadata.TableInfo;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlSource;

/**
 * 根据 id 查询未被删除（has_been_deleted = 0）的数据
 */
public class SelectByIdNotDeleted extends AbstractCustomMethod {

    @Override
    public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
        CustomSqlMethod sqlMethod = CustomSqlMethod.SELECT_BY_ID_NOT_DELETED;
        // A deleted row and an unknown id both come back as null.
        String sql = String.format(sqlMethod.getSql(), sqlSelectColumns(tableInfo, false), tableInfo.getTableName(),
                tableInfo.getKeyColumn(), tableInfo.getKeyProperty());
        SqlSource sqlSource = languageDriver.createSqlSource(configuration, sql, Object.class);
        return addSelectMappedStatementForTable(mapperClass, getMethod(sqlMethod), sqlSource, tableInfo);
    }
}
