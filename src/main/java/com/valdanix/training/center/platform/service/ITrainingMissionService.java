package com.valdanix.training.center.platform.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.training.center.platform.dto.TrainingMissionAddDto;
import com.valdanix.training.center.platform.dto.TrainingMissionDetailDto;
import com.valdanix.training.center.platform.dto.TrainingMissionFindDto;
import com.valdanix.training.center.platform.entity.TrainingMission;

/**
 * <p>
 * 训练次表 服务类
 * </p>
 *
 */
public interface ITrainingMissionService extends IService<TrainingMission> {
    /**
     * 新建训练次
     *
     * @param addDto
     * @return
     */
    Boolean addTrainingMission(TrainingMissionAddDto addDto);

    /**
     * 删除训练次
     *
     * @param missionId
     * @return
     */
    Boolean deleteTrainingMission(Long missionId);

    /**
     * 分页查询训练次信息
     *
     * @param findDto
     * @return
     */
    IPage<TrainingMissionDetailDto> findPageBy(TrainingMissionFindDto findDto);
}
