/*
 * Extends the MyBatis-Plus BaseMapper with logical delete by id, batch logical delete, and a by-id
 * select that skips deleted rows; CustomSqlInjector registers methods of the same names, and the
 * batch binds its ids as coll.
 */
package com.valdanix.training.center.platform.plugins;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.io.Serializable;
import java.util.Collection;

import org.apache.ibatis.annotations.Param;

public interface CustomBaseMapper<T> extends BaseMapper<T> {

    /**
     * 逻辑删除
     * @param id
     */
    void logicDeleteById(Serializable id);

    /**
     * 根据 id 查询未被删除的实体对象
     * @param id
     * @return
     */
    T selectByIdNotDeleted(Serializable id);

    /**
     * 批量逻辑删除
     */
    void logicDeleteBatch(@Param("coll") Collection<? extends Serializable> idList);
}
