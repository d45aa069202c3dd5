package com.valdanix.training.center.platform.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.training.center.platform.dto.DatasetLabelRelDetailDto;
import com.valdanix.training.center.platform.dto.DatasetLabelRelDto;
import com.valdanix.training.center.platform.entity.DatasetLabelRel;

import java.util.List;

/**
 * <p>
 * 数据集-标签关联表 服务类
 * </p>
 *
 */
public interface IDatasetLabelRelService extends IService<DatasetLabelRel> {
    /**
     * 给数据集添加标签信息
     * @param relDto
     */
    void addDatasetLabelRel(DatasetLabelRelDto relDto);

    /**
     * 批量添加数据集与标签信息
     * @param relDtos
     */
    void addDatasetLabelRelBatch(List<DatasetLabelRelDto> relDtos);

    /**
     * 删除数据集下的标签信息
     * @param relDto
     */
    void deleteDatasetLabelRel(DatasetLabelRelDto relDto);

    /**
     * 查询数据集下的标签信息
     * @param datasetId
     * @return
     */
    List<DatasetLabelRelDetailDto> getDatasetLabelRelDetail(Long datasetId);
}
