package com.valdanix.training.center.platform.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.training.center.platform.entity.SuperParameter;
import com.valdanix.training.center.platform.mapper.SuperParameterMapper;
import com.valdanix.training.center.platform.service.ISuperParameterService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 超参数 服务实现类
 * </p>
 *
 */
@Service
public class SuperParameterServiceImpl extends ServiceImpl<SuperParameterMapper, SuperParameter> implements ISuperParameterService {

}
