package com.valdanix.training.center.platform.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.training.center.platform.dto.TrainingMissionDetailDto;
import com.valdanix.training.center.platform.dto.TrainingMissionFindDto;
import com.valdanix.training.center.platform.entity.TrainingMission;
import com.valdanix.training.center.platform.plugins.CustomBaseMapper;

/**
 * <p>
 * 训练次表 Mapper 接口
 * </p>
 *
 */
public interface TrainingMissionMapper extends CustomBaseMapper<TrainingMission>{
    /**
     * 分页查询训练次信息
     * @param findDto
     * @return
     */
    IPage<TrainingMissionDetailDto> findPageBy(TrainingMissionFindDto findDto);
}
