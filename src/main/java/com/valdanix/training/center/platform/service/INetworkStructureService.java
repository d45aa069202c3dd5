package com.valdanix.training.center.platform.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.training.center.platform.dto.NetworkStructureAddDto;
import com.valdanix.training.center.platform.dto.NetworkStructureDetailDto;
import com.valdanix.training.center.platform.dto.NetworkStructureFindDto;
import com.valdanix.training.center.platform.dto.NetworkStructureUpdateDto;
import com.valdanix.training.center.platform.entity.NetworkStructure;

/**
 * <p>
 * 网络结构表 服务类
 * </p>
 *
 */
public interface INetworkStructureService extends IService<NetworkStructure> {
    /**
     * 新建网络结构
     *
     * @param addDto
     * @return
     */
    Boolean addNetworkStructure(NetworkStructureAddDto addDto);

    /**
     * 根据 id 删除网络结构
     *
     * @param structureId
     * @return
     */
    Boolean deleteNetworkStructure(Long structureId);

    /**
     * 更新网络结构
     *
     * @param updateDto
     * @return
     */
    Boolean updateNetworkStructure(NetworkStructureUpdateDto updateDto);

    /**
     * 分页查询网络结构
     *
     * @param findDto
     * @return
     */
    IPage<NetworkStructureDetailDto> findPageBy(NetworkStructureFindDto findDto);
}
