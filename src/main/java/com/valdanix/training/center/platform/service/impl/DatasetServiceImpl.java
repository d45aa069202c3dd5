/*
 * Creates, renames, logically deletes and pages datasets through DatasetMapper, turning rule
 * violations into BusinessException. Single-row reads use the injected selectByIdNotDeleted, so a
 * deleted dataset counts as missing, and deletion only sets the flag through logicDeleteById.
 * ImageMetaInfoMapper is consulted only to block deleting a dataset that still has images.
 */
package com.valdanix.training.center.platform.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.ai.tc.store.utils.ConvertUtils;
import com.valdanix.training.center.platform.dto.DatasetAddDto;
import com.valdanix.training.center.platform.dto.DatasetDetailDto;
import com.valdanix.training.center.platform.dto.DatasetFindDto;
import com.valdanix.training.center.platform.dto.DatasetUpdateDto;
import com.valdanix.training.center.platform.entity.Dataset;
import com.valdanix.training.center.platform.enums.DatasetStatusEnum;
import com.valdanix.training.center.platform.enums.HasBeenDeletedEnum;
import com.valdanix.training.center.platform.exception.BusinessException;
import com.valdanix.training.center.platform.mapper.DatasetMapper;
import com.valdanix.training.center.platform.mapper.ImageMetaInfoMapper;
import com.valdanix.training.center.platform.service.IDatasetService;
import com.valdanix.training.center.platform.utils.DateTimeUtil;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 数据集 服务实现类
 * </p>
 *
 */
@Service
public class DatasetServiceImpl extends ServiceImpl<DatasetMapper, Dataset> implements IDatasetService {

    @Resource
    private DatasetMapper datasetMapper;

    @Resource
    private ImageMetaInfoMapper imageMetaInfoMapper;

    /**
     * A code is unique among the live datasets of one model class. The storage path stays empty
     * until the first upload sets it.
     */
    @Override
    public Boolean add(DatasetAddDto datasetAddDto) {
        // Matches code, model class and the live flag together, so a deleted dataset, or one in
        // another model class with the same code, does not block the insert.
        QueryWrapper<Dataset> queryWrapper = new QueryWrapper<Dataset>().select("dataset_id").and(e -> {
            e.eq("dataset_code", datasetAddDto.getDatasetCode());
        }).and(e -> {
            e.eq("model_class", datasetAddDto.getModelClass());
        }).and(e -> {
            e.eq("has_been_deleted", HasBeenDeletedEnum.NO.getStatus());
        });
        Dataset dataset = datasetMapper.selectOne(queryWrapper);
        if (dataset != null) {
            throw new BusinessException("已存在该编码的数据集");
        }
        dataset = ConvertUtils.modelMap(datasetAddDto, Dataset::new);
        // Every dataset created here starts in the manual-create status.
        dataset.setDatasetStatus(DatasetStatusEnum.MANUAL_CREATE.getStatus());
        // One timestamp serves both fields, so a new dataset's create and update times are equal.
        Date current = DateTimeUtil.getNow();
        dataset.setCreateTime(current);
        dataset.setUpdateTime(current);
        datasetMapper.insert(dataset);
        return true;
    }

    @Override
    public Boolean update(DatasetUpdateDto datasetUpdateDto) {
        // Missing and deleted datasets both return null here and are refused.
        Dataset dataset = datasetMapper.selectByIdNotDeleted(datasetUpdateDto.getDatasetId());
        if (dataset == null) {
            throw new BusinessException("找不到需要修改的数据集");
        }
        // Only the name and update time change; every other column is written back with the value
        // just read.
        dataset.setDatasetName(datasetUpdateDto.getDatasetName());
        dataset.setUpdateTime(DateTimeUtil.getNow());
        datasetMapper.updateById(dataset);
        return true;
    }

    /**
     * A dataset that still holds an image can't be deleted.
     */
    @Override
    public Boolean delete(Long datasetId) {
        if (imageMetaInfoMapper.selectByDatasetId(datasetId) != null) {
            throw new BusinessException("该数据集下存在图片，无法删除");
        }
        // An id with no row still reports true, since the update's row count is not checked.
        datasetMapper.logicDeleteById(datasetId);
        return true;
    }

    @Override
    public IPage<DatasetDetailDto> findPageBy(DatasetFindDto datasetFindDto) {
        // Filtering and paging are left to the mapper's findPageBy.
        return datasetMapper.findPageBy(datasetFindDto);
    }
}
