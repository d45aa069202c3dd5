/*
 * Builds the logicDeleteById statement: the template gets table name, key column and key property,
 * is compiled by the inherited language driver and registered as an update.
 */
package com.valdanix.training.center.platform.plugins;

import com.baomidou.mybatisplus.core.metadata.TableInfo;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlSource;

/**
 * 根据 id 逻辑删除：has_been_deleted 置为 1
 */
public class LogicDeleteById extends AbstractCustomMethod {

    @Override
    public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
        CustomSqlMethod sqlMethod = CustomSqlMethod.LOGIC_DELETE_BY_ID;
        String sql = String.format(sqlMethod.getSql(), tableInfo.getTableName(), tableInfo.getKeyColumn(), tableInfo.getKeyProperty());
        SqlSource sqlSource = languageDriver.createSqlSource(configuration, sql, Object.class);
        // Rows are only flagged, never removed; an unknown id updates nothing and raises no error.
        return addUpdateMappedStatement(mapperClass, modelClass, getMethod(sqlMethod), sqlSource);
    }
}
