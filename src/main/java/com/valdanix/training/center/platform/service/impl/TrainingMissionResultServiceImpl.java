/*
 * Stores the results of training missions and releases them under version labels. A new result is
 * copied from its DTO, takes its model id from the live mission it names, and starts as not
 * released. versionRelease finds the last released version for the result's model, then marks the
 * result released with the next label.
 */
package com.valdanix.training.center.platform.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.ai.tc.store.utils.ConvertUtils;
import com.valdanix.training.center.platform.dto.TrainingMissionResultAddDto;
import com.valdanix.training.center.platform.entity.TrainingMission;
import com.valdanix.training.center.platform.entity.TrainingMissionResult;
import com.valdanix.training.center.platform.enums.ResultStatusEnum;
import com.valdanix.training.center.platform.exception.BusinessException;
import com.valdanix.training.center.platform.mapper.TrainingMissionMapper;
import com.valdanix.training.center.platform.mapper.TrainingMissionResultMapper;
import com.valdanix.training.center.platform.service.ITrainingMissionResultService;
import com.valdanix.training.center.platform.utils.DateTimeUtil;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 训练任务结果表 服务实现类
 * </p>
 *
 */
@Service
public class TrainingMissionResultServiceImpl extends ServiceImpl<TrainingMissionResultMapper, TrainingMissionResult> implements ITrainingMissionResultService {

    @Resource
    private TrainingMissionResultMapper trainingMissionResultMapper;

    @Resource
    private TrainingMissionMapper trainingMissionMapper;

    @Override
    public Boolean addTrainingMissionResult(TrainingMissionResultAddDto trainingMissionResultAddDto) {
        // 获取相关属性值
        TrainingMissionResult result = ConvertUtils.modelMap(trainingMissionResultAddDto, TrainingMissionResult::new);
        // When the mission is missing or soft-deleted, this method does not set the model id, and
        // the insert still goes ahead.
        TrainingMission trainingMission = trainingMissionMapper.selectByIdNotDeleted(trainingMissionResultAddDto.getMissionId());
        if (trainingMission != null) {
            result.setModelId(trainingMission.getModelId());
        }
        // The status is always set to not released here, whatever the DTO carried.
        result.setResultStatus(ResultStatusEnum.NOT_RELEASE.getStatus());
        result.setCreateTime(DateTimeUtil.getNow());
        trainingMissionResultMapper.insert(result);
        return true;
    }

    @Override
    public Boolean deleteTrainingMissionResult(Long resultId) {
        // No existence check is made; the method returns true whatever the soft delete matched.
        trainingMissionResultMapper.logicDeleteById(resultId);
        return true;
    }

    @Override
    public Boolean versionRelease(Long resultId) {
        TrainingMissionResult result = trainingMissionResultMapper.selectByIdNotDeleted(resultId);
        if (result == null) {
            throw new BusinessException("您想要发布的训练任务结果不存在");
        }
        // Versions are numbered per model, so all results of one model share one sequence.
        String lastVersion = trainingMissionResultMapper.selectLastReleasedVersion(result.getModelId());
        String releaseVersion;
        // A null or empty last version means the model has no release yet, and the first label is
        // V1.0. Otherwise V is stripped, 0.1 is added and the sum is rounded HALF_UP to one
        // decimal: V1.3 becomes V1.4, V1.9 becomes V2.0. That rounding also absorbs the inexact
        // binary value of new BigDecimal(0.1). A label that is not a number once V is removed
        // makes BigDecimal throw NumberFormatException.
        if (StringUtils.hasLength(lastVersion)) {
            // 最新发布版本号+0.1
            BigDecimal versionNum = new BigDecimal(lastVersion.replace("V", "")).add(new BigDecimal(0.1)).setScale(1, BigDecimal.ROUND_HALF_UP);
            releaseVersion = "V" + versionNum;
        } else {
            releaseVersion = "V1.0";
        }
        // 修改该训练任务结果的发布状态和发布版本号
        trainingMissionResultMapper.updateResultStatus(resultId, ResultStatusEnum.RELEASED.getStatus(), releaseVersion);
        return true;
    }
}
