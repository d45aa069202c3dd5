package com.valdanix.training.center.platform.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.training.center.platform.entity.LabelBox;

/**
 * <p>
 * label_box 表 服务类
 * </p>
 *
 */
public interface ILabelBoxService extends IService<LabelBox> {

}
