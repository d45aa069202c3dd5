/*
 * Adds, deletes and releases training mission results under /training-mission-result, forwarding
 * each call to ITrainingMissionResultService and returning its Boolean. Add reads a validated JSON
 * body, delete reads a Long key from the path, and release reads a Long key from a request
 * parameter, so the three endpoints take their input in different ways. No listing endpoint is
 * mapped here.
 */
package com.valdanix.training.center.platform.controller;

import com.valdanix.training.center.platform.annotation.ResponseResult;
import com.valdanix.training.center.platform.dto.TrainingMissionResultAddDto;
import com.valdanix.training.center.platform.service.ITrainingMissionResultService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@ResponseResult
@RestController
@RequestMapping("/training-mission-result")
@Api(value = "训练结果相关", tags = "训练结果增删改查")
public class TrainingMissionResultController {
    @Autowired
    private ITrainingMissionResultService trainingMissionResultService;

    @ApiOperation(value = "新增模型训练结果", response = Boolean.class, notes = "新增模型训练结果")
    @PostMapping("add")
    public Boolean addTrainingMissionResult(@RequestBody @Validated TrainingMissionResultAddDto trainingMissionResultAddDto) {
        // Only a TrainingMissionResultAddDto that passes bean validation reaches the service.
        return trainingMissionResultService.addTrainingMissionResult(trainingMissionResultAddDto);
    }

    @ApiOperation(value = "删除训练任务结果", response = Boolean.class, notes = "删除训练任务结果")
    @DeleteMapping("/delete/{resultId}")
    public Boolean deleteTrainingMissionResult(@PathVariable("resultId") @NotNull(message = "训练任务结果主键不能为空") Long resultId) {
        // The result key is taken from the URL path, unlike release below, which reads it as a
        // request parameter.
        return trainingMissionResultService.deleteTrainingMissionResult(resultId);
    }

    @ApiOperation(value = "版本发布", response = Boolean.class, notes = "版本发布")
    @PostMapping("/release")
    public Boolean versionRelease(@RequestParam @NotNull(message = "训练任务结果主键不能为空") Long resultId) {

        // resultId is a required request parameter, taken from the query string or a form field
        // and not from JSON, and Spring rejects the request before this line when it is absent.
        return trainingMissionResultService.versionRelease(resultId);
    }
}
