package com.valdanix.training.center.platform.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.training.center.platform.entity.TrainingMissionParameter;

/**
 * <p>
 * 训练次参数表 Mapper 接口
 * </p>
 *
 */
public interface TrainingMissionParameterMapper extends BaseMapper<TrainingMissionParameter>{

}
