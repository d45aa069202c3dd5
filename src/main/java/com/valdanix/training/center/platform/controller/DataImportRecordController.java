/*
 * Exposes a read-only REST lookup of one data import record by its numeric id and passes it
 * straight to the import record service. The class-level @ResponseResult marks the returned DTO
 * for the unified return-value wrapping that the annotation describes.
 */
package com.valdanix.training.center.platform.controller;

import com.valdanix.training.center.platform.annotation.ResponseResult;
import com.valdanix.training.center.platform.dto.DataImportRecordDetailDto;
import com.valdanix.training.center.platform.service.IDataImportRecordService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 文件导入记录相关
 */
@RestController
@RequestMapping("/import/record")
@ResponseResult
@Api(value = "文件导入记录相关", tags = "文件导入记录查询")
public class DataImportRecordController {

    @Autowired
    private IDataImportRecordService dataImportRecordService;

    /**
     * 查询导入记录详情
     *
     * @param recordId 记录id
     * @return 导入记录详情
     */
    @ApiOperation(value = "文件导入记录相关", response = DataImportRecordDetailDto.class, notes = "文件导入记录相关")
    @GetMapping("/get/{recordId}")
    @ApiImplicitParam(name = "recordId", value = "记录id")
    public DataImportRecordDetailDto getImportRecordDetail(@PathVariable("recordId") @NotNull(message = "导入记录主键不能为空") Long recordId) {
        // The recordId comes from the path segment after /import/record/get/, so GET
        // /import/record/get/42 asks the service for record 42. A request with no segment does not
        // match this mapping at all.
        return dataImportRecordService.getImportRecordDetail(recordId);
    }
}
