package com.valdanix.training.center.platform.mapper;

import com.valdanix.training.center.platform.entity.SuperParameter;
import com.valdanix.training.center.platform.plugins.CustomBaseMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 超参数表 Mapper 接口
 * </p>
 *
 */
public interface SuperParameterMapper extends CustomBaseMapper<SuperParameter>{
    /**
     * 根据网络结构 id 删除对应超参数
     * @param structureId
     */
    @Delete("delete from super_parameter where structure_id = #{structureId}")
    void deleteByStructureId(@Param("structureId") Long structureId);
}
