package com.valdanix.training.center.platform.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.training.center.platform.dto.NetworkStructureDetailDto;
import com.valdanix.training.center.platform.dto.NetworkStructureFindDto;
import com.valdanix.training.center.platform.entity.NetworkStructure;
import com.valdanix.training.center.platform.plugins.CustomBaseMapper;

/**
 * <p>
 * 网络结构表 Mapper 接口
 * </p>
 *
 */
public interface NetworkStructureMapper extends CustomBaseMapper<NetworkStructure>{
    /**
     * 分页查询网络结构
     * @param findDto
     * @return
     */
    IPage<NetworkStructureDetailDto> findPageBy(NetworkStructureFindDto findDto);
}
