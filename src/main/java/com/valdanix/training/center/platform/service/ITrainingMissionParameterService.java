package com.valdanix.training.center.platform.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.training.center.platform.entity.TrainingMissionParameter;

/**
 * <p>
 * 训练次参数表 服务类
 * </p>
 *
 */
public interface ITrainingMissionParameterService extends IService<TrainingMissionParameter> {

}
