/*
 * Offers REST endpoints to add, update, list in pages and delete equipment records. Every method
 * forwards to the equipment service, and the records are keyed by an equipment code for deletion.
 * Results are marked for unified wrapping by @ResponseResult.
 */
package com.valdanix.training.center.platform.controller;

import com.valdanix.training.center.platform.annotation.ResponseResult;
import com.valdanix.training.center.platform.dto.EquipInfoDetailDto;
import com.valdanix.training.center.platform.dto.EquipInfoDto;
import com.valdanix.training.center.platform.plugins.Pageable;
import com.valdanix.training.center.platform.service.IEquipService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.constraints.NotBlank;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备相关接口
 */
@ResponseResult
@RestController
@RequestMapping("/equip-info")
@Api(value = "设备管理相关", tags = "设备增删改查")
public class EquipInfoController {

    /**
     * The field is named equipInfoService but typed IEquipService, and it is the only collaborator
     * that all four endpoints use.
     */
    @Autowired
    private IEquipService equipInfoService;

    /**
     * 新增设备信息
     */
    @ApiOperation(value = "新增设备信息", response = Boolean.class, notes = "新增设备信息")
    @PostMapping("add")
    public Boolean addEquip(@RequestBody @Validated EquipInfoDto equipInfoDto) {
        // Add and update accept the same EquipInfoDto with @Validated, so the same constraint set
        // applies to both operations.
        return equipInfoService.addEquip(equipInfoDto);
    }

    /**
     * 更新设备参数
     */
    @ApiOperation(value = "更新设备参数", response = Boolean.class, notes = "更新设备参数")
    @PostMapping("update")
    public Boolean updateEquip(@RequestBody @Validated EquipInfoDto equipInfoDto) {
        // The DTO alone must identify which equipment to update, because this endpoint takes no
        // path id.
        return equipInfoService.updateEquip(equipInfoDto);
    }

    /**
     * 设备信息列表
     */
    @ApiOperation(value = "分页查询设备信息", response = EquipInfoDetailDto.class, notes = "分页查询设备信息")
    @GetMapping("get")
    public Pageable<EquipInfoDetailDto> findPageBy(Pageable pageable) {
        // The raw Pageable is bound from query parameters by property name, and the service
        // returns that same type filled with EquipInfoDetailDto rows.
        return equipInfoService.findPageBy(pageable);
    }

    /**
     * 根据设备编码删除设备
     */
    @ApiOperation(value = "删除网络结构", response = Boolean.class, notes = "删除网络结构")
    @DeleteMapping("/delete/{equipCode}")
    public Boolean deleteEquip(@PathVariable("equipCode") @NotBlank(message = "设备编码不能为空") String equipCode) {
        // Deletion is keyed by the string equipment code in the path, not by a numeric id, for
        // example DELETE /equip-info/delete/ABC-01.
        return equipInfoService.deleteEquip(equipCode);
    }
}
