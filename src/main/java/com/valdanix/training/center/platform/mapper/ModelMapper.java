package com.valdanix.training.center.platform.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.training.center.platform.dto.ModelDetailDto;
import com.valdanix.training.center.platform.dto.ModelFindDto;
import com.valdanix.training.center.platform.entity.Model;
import com.valdanix.training.center.platform.plugins.CustomBaseMapper;

/**
 * <p>
 * 模型表 Mapper 接口
 * </p>
 *
 */
public interface ModelMapper extends CustomBaseMapper<Model>{
    /**
     * 根据参数分页获取模型数据
     * @param findDto
     * @return
     */
    IPage<ModelDetailDto> findPageBy(ModelFindDto findDto);
}
