package com.valdanix.training.center.platform.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.training.center.platform.dto.LabelAddDto;
import com.valdanix.training.center.platform.dto.LabelDto;
import com.valdanix.training.center.platform.dto.LabelFindDto;
import com.valdanix.training.center.platform.dto.LabelUpdateDto;
import com.valdanix.training.center.platform.entity.Label;

/**
 * <p>
 * 标签表 服务类
 * </p>
 *
 */
public interface ILabelService extends IService<Label> {
    /**
     * 新增标签
     * @param addDto
     * @return
     */
    Boolean add(LabelAddDto addDto);

    /**
     * 更新标签
     * @param updateDto
     * @return
     */
    Boolean update(LabelUpdateDto updateDto);

    /**
     * 根据标签ID删除
     * @param labelId
     * @return
     */
    Boolean delete(Integer labelId);

    /**
     * 查询标签列表，分页返回
     * @param findDto
     * @return
     */
    IPage<LabelDto> findPageBy(LabelFindDto findDto);
}
