package com.valdanix.training.center.platform.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.training.center.platform.entity.SuperParameter;

/**
 * <p>
 * 超参数表 服务类
 * </p>
 *
 */
public interface ISuperParameterService extends IService<SuperParameter> {

}
