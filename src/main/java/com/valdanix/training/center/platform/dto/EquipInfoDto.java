/*
 * Input for registering a device: Bean Validation requires a non-blank name and code and a present
 * GPU count before the request is accepted.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 新增设备-equip_info-dto
 */
@Data
@ApiModel("新增设备参数模型")
public class EquipInfoDto  implements Serializable {

    /**
     * The API label is the snake_case form of the field name.
     */
    @ApiModelProperty(value = "equip_name",required = true)
    @NotBlank(message = "设备名称不能为空")
    private String equipName;

    @ApiModelProperty(value = "equip_code",required = true)
    @NotBlank(message = "设备编码不能为空")
    private String equipCode;

    /**
     * Only presence is checked, so a count of 0 or -1 still passes validation.
     */
    @ApiModelProperty("gpu_num")
    @NotNull(message = "GPU数量不能为空")
    private Integer gpuNum;
}
