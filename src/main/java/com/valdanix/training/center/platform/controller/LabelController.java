/*
 * Exposes label create, update, delete and paged search over HTTP under /label. Each handler
 * passes its validated or bound argument straight to ILabelService and returns the service result
 * unchanged. The controller keeps no state beyond the injected service, so the calls need no
 * particular order, and any rules about existing labels live in the service. The ResponseResult
 * annotation applies to every handler in the class.
 */
package com.valdanix.training.center.platform.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.ai.tc.store.exception.ParamErrorException;
import com.valdanix.training.center.platform.annotation.ResponseResult;
import com.valdanix.training.center.platform.dto.LabelAddDto;
import com.valdanix.training.center.platform.dto.LabelDto;
import com.valdanix.training.center.platform.dto.LabelFindDto;
import com.valdanix.training.center.platform.dto.LabelUpdateDto;
import com.valdanix.training.center.platform.service.ILabelService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.constraints.NotNull;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 标签控制器
 *
 */
@RestController
@RequestMapping("/label")
@ResponseResult
@Api(value = "标签相关", tags = "标签增删改查")
public class LabelController {

    @Resource
    private ILabelService labelService;

    /**
     * 新增标签
     */
    @ApiOperation(value = "新增label", response = Boolean.class, notes = "新增标签")
    @PostMapping("/add")
    public Boolean add (@RequestBody @Validated LabelAddDto labelDto) {
        // The body has already passed bean validation of LabelAddDto, and a constraint failure
        // stops the request before this call.
        return labelService.add(labelDto);
    }


    @ApiOperation(value = "修改label", response = Boolean.class, notes = "修改标签")
    @PostMapping("/update")
    public Boolean update (@RequestBody @Validated LabelUpdateDto labelDto) throws ParamErrorException {
        // ParamErrorException thrown by the service is not caught here, so it propagates out of
        // the handler to the framework.
        return labelService.update(labelDto);
    }


    /**
     * 删除标签
     */
    @ApiOperation(value = "删除label", response = Boolean.class, notes = "删除标签")
    @DeleteMapping("/delete/{labelId}")
    public Boolean delete (@PathVariable("labelId") @NotNull(message = "标签主键不能为空") Integer labelId) {
        // Spring converts the path segment to Integer first, so a non-numeric id fails before
        // reaching the service.
        return labelService.delete(labelId);
    }


    /**
     * 分页查询标签
     */
    @ApiOperation(value = "分页查询label", response = LabelDto.class, notes = "分页查询标签")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pageIndex", value = "当前页码"),
            @ApiImplicitParam(name = "pageSize", value = "每页数据条数")
    })
    @GetMapping("/findPageBy")
    public IPage<LabelDto> findPageBy(LabelFindDto labelFindDto) {
        // There is no @RequestBody here, so query parameters such as pageIndex and pageSize are
        // bound by name onto matching LabelFindDto properties.
        return labelService.findPageBy(labelFindDto);
    }

}
