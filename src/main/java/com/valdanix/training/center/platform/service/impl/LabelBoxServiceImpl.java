package com.valdanix.training.center.platform.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.training.center.platform.entity.LabelBox;
import com.valdanix.training.center.platform.mapper.LabelBoxMapper;
import com.valdanix.training.center.platform.service.ILabelBoxService;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class LabelBoxServiceImpl extends ServiceImpl<LabelBoxMapper, LabelBox> implements ILabelBoxService {

}
