/*
 * Response model for one device: its code, name, GPU count and status, with the training missions
 * under it as nested TrainingMissionDetailDto entries.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 设备详情dto
 *
 */
@Data
@ApiModel("设备详情")
public class EquipInfoDetailDto  implements Serializable {
    @ApiModelProperty("equip_code")
    private String equipCode;

    @ApiModelProperty("equip_name")
    private String equipName;

    @ApiModelProperty("gpu_num")
    private Integer gpuNum;

    @ApiModelProperty("设备状态")
    private Integer equipStatus;

    /**
     * Lets one response carry the device and its missions together; stays null until set.
     */
    @ApiModelProperty("任务列表")
    private List<TrainingMissionDetailDto> trainingMissionDetailDtoList;
}
