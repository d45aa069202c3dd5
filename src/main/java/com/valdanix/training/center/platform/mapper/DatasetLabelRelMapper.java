package com.valdanix.training.center.platform.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.training.center.platform.dto.DatasetLabelRelDetailDto;
import com.valdanix.training.center.platform.entity.DatasetLabelRel;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 数据集-标签关联表 Mapper 接口
 * </p>
 *
 */
public interface DatasetLabelRelMapper extends BaseMapper<DatasetLabelRel>{
    /**
     * 获取数据集与标签详细信息
     * @param datasetId
     * @return
     */
    List<DatasetLabelRelDetailDto> getDatasetLabelRelDetail(@Param("datasetId") Long datasetId);

    /**
     * 物理删除数据集与标签详细信息
     * @param datasetId
     */
    @Delete("delete from dataset_label_rel where dataset_id = #{datasetId} and label_id = #{labelId}")
    void deleteDatasetLabelRel(@Param("datasetId") Long datasetId, @Param("labelId") Long labelId);
}
