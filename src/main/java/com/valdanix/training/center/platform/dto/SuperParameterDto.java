/*
 * Describes one hyperparameter by name, code and type; name and code must be non-blank when
 * validated, while the type is free text.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
@ApiModel("超参数参数模型")
public class SuperParameterDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * NotBlank rejects null, empty and whitespace-only strings, so " " fails.
     */
    @ApiModelProperty(value = "超参数名称",required = true)
    @NotBlank(message = "超参数名称不能为空")
    private String parameterName;

    @ApiModelProperty(value = "超参数编码",required = true)
    @NotBlank(message = "超参数编码不能为空")
    private String parameterCode;

    @ApiModelProperty("超参数类型：类型待定")
    private String parameterType;

}
