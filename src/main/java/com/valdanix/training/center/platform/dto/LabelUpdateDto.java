/*
 * Label edit request whose two fields carry bean-validation constraints with the error messages
 * shown.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel("修改标签参数")
@Data
public class LabelUpdateDto implements Serializable {

    @ApiModelProperty(value = "主键", required = true)
    @NotNull(message = "标签主键不能为空")
    private Integer labelId;

    /**
     * NotBlank rejects null, empty and whitespace-only names.
     */
    @ApiModelProperty(value = "标签名称", required = true)
    @NotBlank(message = "标签名称不能为空")
    private String labelName;
}
