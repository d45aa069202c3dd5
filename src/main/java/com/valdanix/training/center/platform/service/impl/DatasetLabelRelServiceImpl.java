/*
 * Manages links between datasets and labels: it can insert one link, insert a batch, delete a link
 * behind a guard, and list link details for a dataset. Every write copies only the dataset id and
 * label id from the incoming DTO into a new entity. A delete first asks the label box mapper
 * whether any box in that dataset uses that label. It refuses to delete while any such box exists,
 * so a link stays in place as long as annotations still depend on it.
 */
package com.valdanix.training.center.platform.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.ai.tc.store.exception.ParamErrorException;
import com.valdanix.training.center.platform.dto.DatasetLabelRelDetailDto;
import com.valdanix.training.center.platform.dto.DatasetLabelRelDto;
import com.valdanix.training.center.platform.entity.DatasetLabelRel;
import com.valdanix.training.center.platform.entity.LabelBox;
import com.valdanix.training.center.platform.exception.BusinessException;
import com.valdanix.training.center.platform.mapper.DatasetLabelRelMapper;
import com.valdanix.training.center.platform.mapper.LabelBoxMapper;
import com.valdanix.training.center.platform.service.IDatasetLabelRelService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class DatasetLabelRelServiceImpl extends ServiceImpl<DatasetLabelRelMapper, DatasetLabelRel> implements IDatasetLabelRelService {

    @Resource
    private DatasetLabelRelMapper datasetLabelRelMapper;

    @Resource
    private LabelBoxMapper labelBoxMapper;

    @Override
    public void addDatasetLabelRel(DatasetLabelRelDto datasetLabelRelDto) {
        DatasetLabelRel datasetLabelRel = new DatasetLabelRel();
        datasetLabelRel.setDatasetId(datasetLabelRelDto.getDatasetId());
        datasetLabelRel.setLabelId(datasetLabelRelDto.getLabelId());
        datasetLabelRelMapper.insert(datasetLabelRel);
    }

    @Override
    public void addDatasetLabelRelBatch(List<DatasetLabelRelDto> datasetLabelRelDtoList) {
        // A null or empty list is rejected before any entity is built, so saveBatch never gets an
        // empty list from this method.
        if (CollectionUtils.isEmpty(datasetLabelRelDtoList)) {
            throw new ParamErrorException("请批量选择标签");
        }
        // The list is created with the input size, since every DTO becomes exactly one entity.
        List<DatasetLabelRel> datasetLabelRelList = new ArrayList<>(datasetLabelRelDtoList.size());
        for (DatasetLabelRelDto item : datasetLabelRelDtoList) {
            DatasetLabelRel rel = new DatasetLabelRel();
            rel.setDatasetId(item.getDatasetId());
            rel.setLabelId(item.getLabelId());
            datasetLabelRelList.add(rel);
        }
        // This uses the base class batch insert. Repeated dataset and label pairs in the input are
        // not filtered out here.
        super.saveBatch(datasetLabelRelList);
    }

    @Override
    public void deleteDatasetLabelRel(DatasetLabelRelDto datasetLabelRelDto) {
        // Both conditions are joined with AND on the raw column names. Only boxes that match this
        // exact dataset and label pair are counted.
        QueryWrapper<LabelBox> queryWrapper = new QueryWrapper<LabelBox>()
                .select()
                .and(e -> e.eq("dataset_id", datasetLabelRelDto.getDatasetId()))
                .and(e -> e.eq("label_id", datasetLabelRelDto.getLabelId()));
        List<LabelBox> labelBoxList = labelBoxMapper.selectList(queryWrapper);
        // Even one matching box blocks the delete. The link row is never touched in that case.
        if (!CollectionUtils.isEmpty(labelBoxList)) {
            throw new BusinessException("该数据集下有图片使用该标签，无法解除关系");
        }
        // This step is reached only once the check above has found no boxes. The link is deleted
        // by its dataset and label pair rather than by a primary key.
        datasetLabelRelMapper.deleteDatasetLabelRel(datasetLabelRelDto.getDatasetId(), datasetLabelRelDto.getLabelId());
    }

    @Override
    public List<DatasetLabelRelDetailDto> getDatasetLabelRelDetail(Long datasetId) {
        return datasetLabelRelMapper.getDatasetLabelRelDetail(datasetId);
    }
}
