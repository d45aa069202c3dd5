package com.valdanix.training.center.platform.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.training.center.platform.dto.TrainingMissionResultAddDto;
import com.valdanix.training.center.platform.entity.TrainingMissionResult;

/**
 * <p>
 * 训练结果表 服务类
 * </p>
 *
 */
public interface ITrainingMissionResultService extends IService<TrainingMissionResult> {
    /**
     * 新建训练结果
     *
     * @param addDto
     * @return
     */
    Boolean addTrainingMissionResult(TrainingMissionResultAddDto addDto);

    /**
     * 根据 resultId 删除训练结果
     *
     * @param resultId
     * @return
     */
    Boolean deleteTrainingMissionResult(Long resultId);

    /**
     * 发布训练结果版本
     *
     * @param resultId 结果 ID
     * @return
     */
    Boolean versionRelease(Long resultId);
}
