package com.valdanix.training.center.platform.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.training.center.platform.dto.DatasetAddDto;
import com.valdanix.training.center.platform.dto.DatasetDetailDto;
import com.valdanix.training.center.platform.dto.DatasetFindDto;
import com.valdanix.training.center.platform.dto.DatasetUpdateDto;
import com.valdanix.training.center.platform.entity.Dataset;

/**
 * <p>
 * 数据集表 服务类
 * </p>
 *
 */
public interface IDatasetService extends IService<Dataset> {
    /**
     * 新建数据集
     *
     * @param addDto
     * @return
     */
    Boolean add(DatasetAddDto addDto);

    /**
     * 更新数据集
     *
     * @param updateDto
     * @return
     */
    Boolean update(DatasetUpdateDto updateDto);

    /**
     * 删除数据集
     *
     * @param datasetId
     * @return
     */
    Boolean delete(Long datasetId);

    /**
     * 查询数据集列表，分页返回
     *
     * @param findDto
     * @return
     */
    IPage<DatasetDetailDto> findPageBy(DatasetFindDto findDto);
}
