/*
 * Builds the logicDeleteBatch statement for a mapper's table: formats the template with table name
 * and key column, compiles it with the inherited language driver and registers it as an update.
 */
package com.valdanix.training.center.platform.plugins;

import com.baomidou.mybatisplus.core.metadata.TableInfo;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlSource;

/**
 * 根据 id 集合（参数名 coll）批量逻辑删除
 */
public class LogicDeleteBatch extends AbstractCustomMethod {

    @Override
    public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
        CustomSqlMethod sqlMethod = CustomSqlMethod.LOGIC_DELETE_BATCH;
        String sql = String.format(sqlMethod.getSql(), tableInfo.getTableName(), tableInfo.getKeyColumn());
        // Ids arrive in a parameter named coll; an empty collection yields an empty IN list.
        SqlSource sqlSource = languageDriver.createSqlSource(configuration, sql, Object.class);
        return addUpdateMappedStatement(mapperClass, modelClass, getMethod(sqlMethod), sqlSource);
    }
}
