/*
 * Exposes network structure create, delete, update and paged detail queries under
 * /networkStructure. Each handler delegates directly to INetworkStructureService and returns its
 * Boolean or IPage result. Write requests carry JSON bodies that are validated before delegation,
 * delete reads its Long key from the path, and the query binds request parameters onto
 * NetworkStructureFindDto. The controller keeps no state besides the injected service, so the
 * handlers are independent of one another.
 */
package com.valdanix.training.center.platform.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.training.center.platform.annotation.ResponseResult;
import com.valdanix.training.center.platform.dto.NetworkStructureAddDto;
import com.valdanix.training.center.platform.dto.NetworkStructureDetailDto;
import com.valdanix.training.center.platform.dto.NetworkStructureFindDto;
import com.valdanix.training.center.platform.dto.NetworkStructureUpdateDto;
import com.valdanix.training.center.platform.service.INetworkStructureService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@ResponseResult
@RestController
@RequestMapping("/networkStructure")
@Api(value = "网络结构相关", tags = "网络结构增删改查")
public class NetworkStructureController {
    /**
     * Resolved by type at startup, and without a matching bean the application context fails to
     * start.
     */
    @Autowired
    private INetworkStructureService networkStructureService;

    @ApiOperation(value = "新增网络结构", response = Boolean.class, notes = "新增网络结构")
    @PostMapping("add")
    public Boolean addNetworkStructure(@RequestBody @Validated NetworkStructureAddDto networkStructureAddDto) {
        // A NetworkStructureAddDto that violates its constraints never reaches the service.
        return networkStructureService.addNetworkStructure(networkStructureAddDto);
    }

    @ApiOperation(value = "删除网络结构", response = Boolean.class, notes = "删除网络结构")
    @DeleteMapping("/delete/{structureId}")
    public Boolean deleteNetworkStructure(@PathVariable("structureId") @NotNull(message = "网络结构主键不能为空") Long structureId) {
        // A structureId segment that is not numeric fails Long conversion before this call.
        return networkStructureService.deleteNetworkStructure(structureId);
    }

    @ApiOperation(value = "更新网络结构", response = Boolean.class, notes = "更新网络结构")
    @PostMapping("update")
    public Boolean updateNetworkStructure(@RequestBody @Validated NetworkStructureUpdateDto networkStructureUpdateDto) {
        // Updates come through POST /networkStructure/update rather than PUT, with the same body
        // validation as add.
        return networkStructureService.updateNetworkStructure(networkStructureUpdateDto);
    }

    @ApiOperation(value = "分页查询网络结构详情", response = NetworkStructureDetailDto.class, notes = "分页查询网络结构详情")
    @GetMapping("get")
    public IPage<NetworkStructureDetailDto> findPageBy(NetworkStructureFindDto networkStructureFindDto) {
        // Served at GET /networkStructure/get, where query parameters fill NetworkStructureFindDto
        // by name.
        return networkStructureService.findPageBy(networkStructureFindDto);
    }
}
