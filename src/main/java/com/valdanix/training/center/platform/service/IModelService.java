package com.valdanix.training.center.platform.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.training.center.platform.dto.ModelAddDto;
import com.valdanix.training.center.platform.dto.ModelDetailDto;
import com.valdanix.training.center.platform.dto.ModelFindDto;
import com.valdanix.training.center.platform.dto.ModelUpdateDto;
import com.valdanix.training.center.platform.entity.Model;

/**
 * <p>
 * 模型表 服务类
 * </p>
 *
 */
public interface IModelService extends IService<Model> {
    /**
     * 新增模型
     *
     * @param addDto
     * @return
     */
    Boolean addModel(ModelAddDto addDto);

    /**
     * 更新模型
     *
     * @param updateDto
     * @return
     */
    Boolean updateModel(ModelUpdateDto updateDto);

    /**
     * 根据 id 删除模型
     *
     * @param modelId
     * @return
     */
    Boolean deleteModel(Long modelId);

    /**
     * 根据参数分页查询，返回模型列表
     *
     * @param findDto
     * @return
     */
    IPage<ModelDetailDto> findPageBy(ModelFindDto findDto);
}
