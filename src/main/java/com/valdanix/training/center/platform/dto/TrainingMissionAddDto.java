/*
 * Request body for creating a model training mission from a model, dataset, device, GPU count and
 * hyperparameters; annotations reject missing required values.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 新增模型训练任务参数模型
 */
@Data
@ApiModel("新增模型训练任务参数模型")
public class TrainingMissionAddDto implements Serializable {

    @ApiModelProperty("训练任务名称")
    @NotBlank(message = "训练任务名称不能为空")
    private String missionName;

    @ApiModelProperty("模型主键")
    @NotNull(message = "模型主键不能为空")
    private Long modelId;


    @ApiModelProperty("数据集id")
    @NotNull(message = "数据集主键不能为空")
    private Long datasetId;

    /**
     * NotNull only checks presence, so an empty device code passes, unlike the blank check on the
     * mission name.
     */
    @ApiModelProperty("设备编码")
    @NotNull(message = "设备编码不能为空")
    private String equipCode;

    /**
     * Only presence is checked; 0 or a negative count passes these annotations.
     */
    @ApiModelProperty("gpu数量")
    @NotNull(message = "GPU数量不能为空")
    private Integer gpuNum;

    @ApiModelProperty("训练任务的超参数信息")
    List<TrainingMissionParameterDto> trainingMissionParameterDtoList;
}
