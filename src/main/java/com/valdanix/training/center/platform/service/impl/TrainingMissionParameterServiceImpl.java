package com.valdanix.training.center.platform.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.training.center.platform.entity.TrainingMissionParameter;
import com.valdanix.training.center.platform.mapper.TrainingMissionParameterMapper;
import com.valdanix.training.center.platform.service.ITrainingMissionParameterService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 训练任务参数表 服务实现类
 * </p>
 *
 */
@Service
public class TrainingMissionParameterServiceImpl extends ServiceImpl<TrainingMissionParameterMapper, TrainingMissionParameter> implements ITrainingMissionParameterService {

}
