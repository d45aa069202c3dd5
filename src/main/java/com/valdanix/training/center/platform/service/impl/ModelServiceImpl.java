/*
 * Manages model records: adding a model after rejecting a code already held by a live row,
 * updating its name, description and network structure, soft-deleting it, and paging through
 * models. Update and delete both call hasRelatedTrainingMission, which looks for live training
 * missions of the model. A model bound to live missions can therefore neither change its structure
 * nor be deleted. Every existence check filters on has_been_deleted = NO, so soft-deleted rows
 * never block a new code or count as related.
 */
package com.valdanix.training.center.platform.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.ai.tc.store.utils.ConvertUtils;
import com.valdanix.training.center.platform.dto.ModelAddDto;
import com.valdanix.training.center.platform.dto.ModelDetailDto;
import com.valdanix.training.center.platform.dto.ModelFindDto;
import com.valdanix.training.center.platform.dto.ModelUpdateDto;
import com.valdanix.training.center.platform.entity.Model;
import com.valdanix.training.center.platform.entity.TrainingMission;
import com.valdanix.training.center.platform.enums.HasBeenDeletedEnum;
import com.valdanix.training.center.platform.exception.BusinessException;
import com.valdanix.training.center.platform.mapper.ModelMapper;
import com.valdanix.training.center.platform.mapper.TrainingMissionMapper;
import com.valdanix.training.center.platform.service.IModelService;
import com.valdanix.training.center.platform.utils.DateTimeUtil;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service
public class ModelServiceImpl extends ServiceImpl<ModelMapper, Model> implements IModelService {

    @Resource
    private ModelMapper modelMapper;

    @Resource
    private TrainingMissionMapper trainingMissionMapper;

    @Override
    public Boolean addModel(ModelAddDto modelAddDto) {
        // Only model_id is selected because the row serves only as a presence test. The two
        // and-groups require the same code and a live row, so a code freed by a soft delete can be
        // reused.
        QueryWrapper<Model> queryWrapper = new QueryWrapper<Model>().select("model_id").and(e -> {
            e.eq("model_code", modelAddDto.getModelCode());
        }).and(e -> {
            e.eq("has_been_deleted", HasBeenDeletedEnum.NO.getStatus());
        });
        Model model = modelMapper.selectOne(queryWrapper);
        if (model != null) {
            throw new BusinessException("已存在该编码的模型");
        }
        model = ConvertUtils.modelMap(modelAddDto, Model::new);
        // The time is read once and used for both fields, so a new model starts with equal create
        // and update times.
        Date current = DateTimeUtil.getNow();
        model.setCreateTime(current);
        model.setUpdateTime(current);
        modelMapper.insert(model);
        return true;
    }

    @Override
    public Boolean updateModel(ModelUpdateDto modelUpdateDto) {
        Model model = modelMapper.selectByIdNotDeleted(modelUpdateDto.getModelId());
        if (model == null) {
            throw new BusinessException("找不到需要修改的模型");
        }
        // Name and description are copied before the structure check; if that check throws,
        // updateById is never reached and nothing is written.
        model.setModelName(modelUpdateDto.getModelName());
        model.setModelDescribe(modelUpdateDto.getModelDescribe());
        // 当变更网络结构时，需要判断是否有训练任务，有则不允许变更
        if (!Objects.equals(model.getStructureId(), modelUpdateDto.getStructureId())
                && hasRelatedTrainingMission(model.getModelId())) {
            // Objects.equals treats two null structure ids as equal, so only a real change
            // triggers the mission lookup; for example, changing structure 5 to 7 on a model with
            // one live mission ends here.
            throw new BusinessException("该模型下存在训练任务，无法修改网络结构");
        }
        model.setStructureId(modelUpdateDto.getStructureId());
        model.setUpdateTime(DateTimeUtil.getNow());
        modelMapper.updateById(model);
        return true;
    }

    /**
     * @Description: 判断模型下是否存在训练任务
     * @param modelId 模型id
     */
    private Boolean hasRelatedTrainingMission(Long modelId) {
        QueryWrapper<TrainingMission> queryWrapper =
                new QueryWrapper<TrainingMission>().select("mission_id").and(e -> {
                    e.eq("model_id", modelId);
                }).and(e -> {
                    e.eq("has_been_deleted", HasBeenDeletedEnum.NO.getStatus());
                });
        List<TrainingMission> trainingMissionList = trainingMissionMapper.selectList(queryWrapper);
        // True as soon as one live mission row references the model; soft-deleted missions are
        // excluded by the second condition.
        return !CollectionUtils.isEmpty(trainingMissionList);
    }

    @Override
    public Boolean deleteModel(Long modelId) {
        // 判断模型下是否有训练任务，有则不允许删除该模型
        if (hasRelatedTrainingMission(modelId)) {
            throw new BusinessException("该模型下存在训练任务，无法删除");
        }
        // The mission check runs first, so a model with live missions is never soft-deleted;
        // whether the model itself exists is not checked here.
        modelMapper.logicDeleteById(modelId);
        return true;
    }

    @Override
    public IPage<ModelDetailDto> findPageBy(ModelFindDto modelFindDto) {
        return modelMapper.findPageBy(modelFindDto);
    }
}
