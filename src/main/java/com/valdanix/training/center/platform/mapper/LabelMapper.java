package com.valdanix.training.center.platform.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.training.center.platform.dto.LabelDto;
import com.valdanix.training.center.platform.dto.LabelFindDto;
import com.valdanix.training.center.platform.entity.Label;
import com.valdanix.training.center.platform.plugins.CustomBaseMapper;

/**
 * <p>
 * 标签表 Mapper 接口
 * </p>
 *
 */
public interface LabelMapper extends CustomBaseMapper<Label>{
    /**
     * 获取分页数据
     * @param findDto
     * @return
     */
    IPage<LabelDto> findPageBy(LabelFindDto findDto);
}
