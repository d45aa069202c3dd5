/*
 * Maps model create, update, delete and paged detail lookup under /model onto IModelService, with
 * one service call per handler and the result returned as is. Create and update take JSON bodies
 * that are checked by bean validation before delegation. Delete takes a Long id from the path, and
 * the lookup binds query parameters onto ModelFindDto. The only state is the injected service.
 */
package com.valdanix.training.center.platform.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.training.center.platform.annotation.ResponseResult;
import com.valdanix.training.center.platform.dto.ModelAddDto;
import com.valdanix.training.center.platform.dto.ModelDetailDto;
import com.valdanix.training.center.platform.dto.ModelFindDto;
import com.valdanix.training.center.platform.dto.ModelUpdateDto;
import com.valdanix.training.center.platform.service.IModelService;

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
@RequestMapping("/model")
@Api(value = "模型管理相关", tags = "模型增删改查")
public class ModelController {
    @Autowired
    private IModelService modelService;

    @ApiOperation(value = "新增模型", response = Boolean.class, notes = "新增模型")
    @PostMapping("add")
    public Boolean addModel(@RequestBody @Validated ModelAddDto modelAddDto) {
        // The service is reached only once ModelAddDto passes its validation constraints.
        return modelService.addModel(modelAddDto);
    }

    @ApiOperation(value = "更新模型", response = Boolean.class, notes = "更新模型")
    @PostMapping("update")
    public Boolean updateModel(@RequestBody @Validated ModelUpdateDto modelUpdateDto) {
        return modelService.updateModel(modelUpdateDto);
    }

    @ApiOperation(value = "删除网络结构", response = Boolean.class, notes = "删除网络结构")
    @DeleteMapping("/delete/{modelId}")
    public Boolean deleteModel(@PathVariable("modelId") @NotNull(message = "模型主键不能为空") Long modelId) {
        // The id is typed Long here, while labels use Integer, and a path segment that does not
        // parse as a long is rejected before this call.
        return modelService.deleteModel(modelId);
    }

    @ApiOperation(value = "分页查询网络结构详情", response = ModelDetailDto.class, notes = "分页查询网络结构详情")
    @GetMapping("get")
    public IPage<ModelDetailDto> findPageBy(ModelFindDto modelFindDto) {
        // Served at GET /model/get, where query string values fill ModelFindDto by property name
        // rather than from a body.
        return modelService.findPageBy(modelFindDto);
    }
}
