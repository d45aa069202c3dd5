/*
 * Creates, deletes and pages training missions. Creation inserts the mission in the in-training
 * state, then batch-saves its parameters tagged with the new mission id, all inside one
 * transaction. Deletion is refused while a mission is still in training; otherwise the mission is
 * soft-deleted.
 */
package com.valdanix.training.center.platform.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.ai.tc.store.utils.ConvertUtils;
import com.valdanix.training.center.platform.dto.TrainingMissionAddDto;
import com.valdanix.training.center.platform.dto.TrainingMissionDetailDto;
import com.valdanix.training.center.platform.dto.TrainingMissionFindDto;
import com.valdanix.training.center.platform.dto.TrainingMissionParameterDto;
import com.valdanix.training.center.platform.entity.TrainingMission;
import com.valdanix.training.center.platform.entity.TrainingMissionParameter;
import com.valdanix.training.center.platform.enums.MissionStatusEnum;
import com.valdanix.training.center.platform.exception.BusinessException;
import com.valdanix.training.center.platform.mapper.TrainingMissionMapper;
import com.valdanix.training.center.platform.service.ITrainingMissionParameterService;
import com.valdanix.training.center.platform.service.ITrainingMissionService;
import com.valdanix.training.center.platform.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 训练任务表 服务实现类
 * </p>
 *
 */
@Service
public class TrainingMissionServiceImpl extends ServiceImpl<TrainingMissionMapper, TrainingMission> implements ITrainingMissionService {

    @Resource
    private TrainingMissionMapper trainingMissionMapper;

    /**
     * Provides saveBatch, so all parameters of a mission are stored in one call.
     */
    @Autowired
    private ITrainingMissionParameterService trainingMissionParameterService;

    /**
     * rollbackFor = Exception.class rolls back on checked exceptions too, so a failing parameter
     * save also undoes the mission insert.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean addTrainingMission(TrainingMissionAddDto trainingMissionAddDto) {
        // 保存训练任务数据
        TrainingMission trainingMission = ConvertUtils.modelMap(trainingMissionAddDto, TrainingMission::new);
        // One timestamp is shared by the mission and every parameter created with it.
        Date now = DateTimeUtil.getNow();
        trainingMission.setCreateTime(now);
        // Every new mission starts in training regardless of the DTO, which also means it cannot
        // be deleted until its status changes.
        trainingMission.setMissionStatus(MissionStatusEnum.IN_THE_TRAINING.getStatus());
        trainingMissionMapper.insert(trainingMission);
        // A null or empty parameter list skips the batch, leaving a mission with no parameters.
        if (!CollectionUtils.isEmpty(trainingMissionAddDto.getTrainingMissionParameterDtoList())) {
            List<TrainingMissionParameterDto> trainingMissionParameterDtoList = trainingMissionAddDto.getTrainingMissionParameterDtoList();
            List<TrainingMissionParameter> trainingMissionParameterList = new ArrayList<>(trainingMissionParameterDtoList.size());
            for (TrainingMissionParameterDto parameterDto : trainingMissionParameterDtoList) {
                TrainingMissionParameter parameter = ConvertUtils.modelMap(parameterDto, TrainingMissionParameter::new);
                // This relies on the insert above having stored the generated mission id on the
                // entity.
                parameter.setMissionId(trainingMission.getMissionId());
                parameter.setCreateTime(now);
                trainingMissionParameterList.add(parameter);
            }
            // 保存训练任务参数信息
            trainingMissionParameterService.saveBatch(trainingMissionParameterList);
        }
        return true;
    }

    @Override
    public Boolean deleteTrainingMission(Long missionId) {
        // 若该任务训练状态是"训练中"，则不允许删除
        TrainingMission trainingMission = trainingMissionMapper.selectById(missionId);
        // A null mission skips the guard and the soft delete is still issued; only a mission whose
        // status equals IN_THE_TRAINING is refused.
        if (trainingMission != null && Objects.equals(trainingMission.getMissionStatus(), MissionStatusEnum.IN_THE_TRAINING.getStatus())) {
            throw new BusinessException("该模型训练正在进行中，无法删除");
        }
        trainingMissionMapper.logicDeleteById(missionId);
        return true;
    }

    @Override
    public IPage<TrainingMissionDetailDto> findPageBy(TrainingMissionFindDto trainingMissionFindDto) {
        // Paging and filtering are left entirely to the mapper query.
        return trainingMissionMapper.findPageBy(trainingMissionFindDto);
    }
}
