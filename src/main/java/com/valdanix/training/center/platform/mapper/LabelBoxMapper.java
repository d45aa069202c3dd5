package com.valdanix.training.center.platform.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.training.center.platform.entity.LabelBox;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * label_box 表 Mapper 接口
 * </p>
 *
 */
public interface LabelBoxMapper extends  BaseMapper<LabelBox>{
    /**
     *
     * 删除标注框信息
     * @param imageId 图像编号
     */
    @Delete(value = "delete from label_box where image_id = #{imageId}")
    void deleteByImageId(@Param("imageId") Long imageId);
}
