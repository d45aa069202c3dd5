/*
 * Request body for adding a label, where both name and code must be non-blank.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("新增标签参数")
public class LabelAddDto implements Serializable {
    @ApiModelProperty(value = "标签名称", required = true)
    @NotBlank(message = "标签名称不能为空")
    private String labelName;

    @ApiModelProperty(value = "编码", required = true)
    @NotBlank(message = "标签编码不能为空")
    private String labelCode;
}
