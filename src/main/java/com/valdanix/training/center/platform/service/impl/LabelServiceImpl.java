/*
 * Creates, renames, logically deletes and pages labels through LabelMapper. Label codes are unique
 * among live labels across the whole table, while dataset codes are scoped by model class.
 * Deletion only sets the flag and does not check whether boxes or dataset links still use the
 * label.
 */
package com.valdanix.training.center.platform.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.ai.tc.store.exception.ParamErrorException;
import com.valdanix.ai.tc.store.utils.ConvertUtils;
import com.valdanix.training.center.platform.dto.LabelAddDto;
import com.valdanix.training.center.platform.dto.LabelDto;
import com.valdanix.training.center.platform.dto.LabelFindDto;
import com.valdanix.training.center.platform.dto.LabelUpdateDto;
import com.valdanix.training.center.platform.entity.Label;
import com.valdanix.training.center.platform.enums.HasBeenDeletedEnum;
import com.valdanix.training.center.platform.exception.BusinessException;
import com.valdanix.training.center.platform.mapper.LabelMapper;
import com.valdanix.training.center.platform.service.ILabelService;
import com.valdanix.training.center.platform.utils.DateTimeUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 标签 服务实现类
 * </p>
 *
 */
@Service
public class LabelServiceImpl extends ServiceImpl<LabelMapper, Label> implements ILabelService {

    @Resource
    private LabelMapper labelMapper;

    @Override
    public Boolean add(LabelAddDto labelAddDto) {
        // A deleted label does not block reuse of its code, since only rows flagged live are
        // matched.
        QueryWrapper<Label> queryWrapper = new QueryWrapper<Label>().select("label_id").and(e -> {
            e.eq("label_code", labelAddDto.getLabelCode());
        }).and(e -> {
            e.eq("has_been_deleted", HasBeenDeletedEnum.NO.getStatus());
        });
        Label label = labelMapper.selectOne(queryWrapper);
        if (label != null) {
            throw new BusinessException("已存在该编码的标签");
        }
        label = ConvertUtils.modelMap(labelAddDto, Label::new);
        // Label has no update time, so only the creation time is stamped.
        label.setCreateTime(DateTimeUtil.getNow());
        labelMapper.insert(label);
        return true;
    }

    @Override
    public Boolean update(LabelUpdateDto labelUpdateDto) {
        // Deleted labels read as null, so they cannot be renamed.
        Label label = labelMapper.selectByIdNotDeleted(labelUpdateDto.getLabelId());
        if (label == null) {
            // Unlike the other refusals in these services, this raises ParamErrorException rather
            // than BusinessException.
            throw new ParamErrorException("找不到需要修改的标签");
        }
        label.setLabelName(labelUpdateDto.getLabelName());
        labelMapper.updateById(label);
        return true;
    }

    @Override
    public Boolean delete(Integer labelId) {
        // Reports true even when no row matches the id.
        labelMapper.logicDeleteById(labelId);
        return true;
    }

    @Override
    public IPage<LabelDto> findPageBy(LabelFindDto labelFindDto) {
        // Filtering and paging are left to the mapper's findPageBy.
        return labelMapper.findPageBy(labelFindDto);
    }
}
