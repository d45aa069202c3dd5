/*
 * Gives the dataset CRUD REST endpoints: add, update and delete take a JSON body or a path id, and
 * a paged search takes query parameters. Each method only forwards to the dataset service. Return
 * values are marked for unified wrapping by @ResponseResult.
 */
package com.valdanix.training.center.platform.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.training.center.platform.annotation.ResponseResult;
import com.valdanix.training.center.platform.dto.DatasetAddDto;
import com.valdanix.training.center.platform.dto.DatasetDetailDto;
import com.valdanix.training.center.platform.dto.DatasetFindDto;
import com.valdanix.training.center.platform.dto.DatasetUpdateDto;
import com.valdanix.training.center.platform.service.IDatasetService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
 * 数据集相关
 */
@RestController
@RequestMapping("/dataset")
@ResponseResult
@Api(value = "数据集相关", tags = "数据集增删改查")
public class DatasetController {

    @Resource
    private IDatasetService datasetService;

    /**
     * 新增数据集
     *
     * @param datasetDto 新增的数据集
     * @return true成功
     */
    @ApiOperation(value = "新增dataset", response = Boolean.class, notes = "新增数据集")
    @PostMapping("/add")
    public Boolean add(@RequestBody @Validated DatasetAddDto datasetDto) {
        // @Validated on the body runs the DTO's constraint annotations before this line, and a
        // body that fails them never reaches the service. The Boolean result is whatever the
        // service reports.
        return datasetService.add(datasetDto);
    }

    /**
     * 更新数据集
     *
     * @param datasetDto 修改的数据集
     * @return true成功
     */
    @ApiOperation(value = "修改dataset", response = Boolean.class, notes = "修改数据集")
    @PostMapping("/update")
    public Boolean update(@RequestBody @Validated DatasetUpdateDto datasetDto) {
        // Update uses its own DTO type, so its validation rules can differ from those for add, and
        // both are still posted as JSON.
        return datasetService.update(datasetDto);
    }

    /**
     * 删除数据集
     *
     * @param datasetId 数据集主键
     * @return true成功
     */
    @ApiOperation(value = "删除dataset", response = Boolean.class, notes = "删除数据集")
    @DeleteMapping("/delete/{datasetId}")
    public Boolean delete(@ApiParam @PathVariable(value = "datasetId") @NotNull(message = "数据集主键不能为空") Long datasetId) {
        // The id is taken from the path, so DELETE /dataset/delete/7 removes dataset 7. No request
        // body is read.
        return datasetService.delete(datasetId);
    }

    /**
     * 分页查询数据集
     *
     * @param findDto 数据集搜索条件
     * @return 数据集分页结果
     */
    @ApiOperation(value = "分页查询dataset", response = DatasetDetailDto.class, notes = "分页查询数据集")
    @GetMapping("/findPageBy")
    @ApiImplicitParams({@ApiImplicitParam(name = "pageIndex", value = "当前页码"), @ApiImplicitParam(name = "pageSize", value = "每页数据条数")})
    public IPage<DatasetDetailDto> findPageBy(DatasetFindDto findDto) {
        // There is no @RequestBody, so Spring binds query-string parameters onto DatasetFindDto's
        // properties by name. For example, ?pageIndex=2&pageSize=20 sets those two fields, which
        // the Swagger annotations document as the current page and the rows per page.
        return datasetService.findPageBy(findDto);
    }
}
