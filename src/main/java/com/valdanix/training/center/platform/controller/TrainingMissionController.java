/*
 * Handles training mission creation, deletion and paged detail queries under /training-mission by
 * passing each request to ITrainingMissionService and returning its result directly. No update
 * endpoint is mapped here, so this controller can only add, remove or list missions. The injected
 * service is the only shared state.
 */
package com.valdanix.training.center.platform.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.training.center.platform.annotation.ResponseResult;
import com.valdanix.training.center.platform.dto.TrainingMissionAddDto;
import com.valdanix.training.center.platform.dto.TrainingMissionDetailDto;
import com.valdanix.training.center.platform.dto.TrainingMissionFindDto;
import com.valdanix.training.center.platform.service.ITrainingMissionService;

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
@RequestMapping("/training-mission")
@Api(value = "模型训练任务管理相关", tags = "模型训练任务增删改查")
public class TrainingMissionController {
    @Autowired
    private ITrainingMissionService trainingMissionService;

    @ApiOperation(value = "新增模型训练任务", response = Boolean.class, notes = "新增模型训练任务")
    @PostMapping("add")
    public Boolean addTrainingMission(@RequestBody @Validated TrainingMissionAddDto trainingMissionAddDto) {
        // TrainingMissionAddDto is validated from the JSON body first, so invalid input is
        // rejected before the service sees it.
        return trainingMissionService.addTrainingMission(trainingMissionAddDto);
    }

    @ApiOperation(value = "删除网络结构", response = Boolean.class, notes = "删除网络结构")
    @DeleteMapping("/delete/{missionId}")
    public Boolean deleteTrainingMission(@PathVariable("missionId") @NotNull(message = "模型训练任务主键不能为空") Long missionId) {
        // missionId comes from the path as a Long, and a value that does not parse is refused by
        // Spring before this call.
        return trainingMissionService.deleteTrainingMission(missionId);
    }

    @ApiOperation(value = "分页查询模型训练任务详情", response = TrainingMissionDetailDto.class, notes = "分页查询模型训练任务详情")
    @GetMapping("get")
    public IPage<TrainingMissionDetailDto> findPageBy(TrainingMissionFindDto trainingMissionFindDto) {
        // Request parameters are bound onto TrainingMissionFindDto by name, since there is no
        // @RequestBody.
        return trainingMissionService.findPageBy(trainingMissionFindDto);
    }

}
