/*
 * Manages the links between datasets and labels over REST: add one link, add many, remove links,
 * and list the labels attached to a dataset. Each endpoint forwards to the relation service. The
 * class-level @Validated turns on method-parameter validation, and that is what makes the
 * element-level @Valid on the batch list effective.
 */
package com.valdanix.training.center.platform.controller;

import com.valdanix.training.center.platform.annotation.ResponseResult;
import com.valdanix.training.center.platform.dto.DatasetLabelRelDetailDto;
import com.valdanix.training.center.platform.dto.DatasetLabelRelDto;
import com.valdanix.training.center.platform.service.IDatasetLabelRelService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;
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

/**
 * 数据集与标签关系相关
 */
@RestController
@RequestMapping("/datasetLabelRel")
@ResponseResult
@Validated
@Api(value = "数据集与标签关系相关", tags = "数据集与标签关系增删改查")
public class DatasetLabelRelController {

    /**
     * This one relation service handles every endpoint here, so the rules about duplicate or
     * missing links belong to it and not to this controller.
     */
    @Autowired
    private IDatasetLabelRelService datasetLabelRelService;

    /**
     * 新增关系
     */
    @ApiOperation(value = "新增关系", notes = "新增关系")
    @PostMapping("add")
    public void addDatasetLabelRel(@RequestBody @Validated DatasetLabelRelDto datasetLabelRelDto) {
        // Returns void, so a caller learns success only from the absence of an error. The body
        // must pass DatasetLabelRelDto's constraints first.
        datasetLabelRelService.addDatasetLabelRel(datasetLabelRelDto);
    }

    /**
     * 批量新增关系
     */
    @ApiOperation(value = "批量新增关系", notes = "批量新增关系")
    @PostMapping("addBatch")
    public void addDatasetLabelRelBatch(@RequestBody @Validated List<@Valid DatasetLabelRelDto> datasetLabelRelDtoList) {
        // @Validated alone would not check the items inside a List. The @Valid on the type
        // argument validates each DatasetLabelRelDto in the list, so one bad element rejects the
        // whole batch before the service is called.
        datasetLabelRelService.addDatasetLabelRelBatch(datasetLabelRelDtoList);
    }

    /**
     * 解除数据集与标签关系
     */
    @ApiOperation(value = "解除数据集与标签一对一或者一对多关系", notes = "解除数据集与标签一对一或者一对多关系")
    @DeleteMapping("delete")
    public void deleteDatasetLabelRel(@RequestBody @Validated DatasetLabelRelDto datasetLabelRelDto) {
        // The delete takes the same DTO as a JSON body on a DELETE request instead of a path id.
        // Going by the operation text, one body can end one link or a dataset's links to several
        // labels.
        datasetLabelRelService.deleteDatasetLabelRel(datasetLabelRelDto);
    }

    /**
     * 获取数据集关联的标签信息
     */
    @ApiOperation(value = "获取数据集关联的标签信息", response = DatasetLabelRelDetailDto.class, notes = "获取数据集关联的标签信息")
    @GetMapping("/getDatasetLabelRelDetail/{datasetId}")
    public List<DatasetLabelRelDetailDto> getDatasetLabelRelDetail(@PathVariable("datasetId") @NotNull(message = "数据集主键不能为空") Long datasetId) {
        // datasetId comes from the path. Because the class is @Validated, the @NotNull constraint
        // on it is checked before the service returns the dataset's label details.
        return datasetLabelRelService.getDatasetLabelRelDetail(datasetId);
    }
}
