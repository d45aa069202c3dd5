/*
 * Input for editing a model; Bean Validation rejects it when modelId or structureId is null or
 * modelName is blank, once validation is triggered on it.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel("修改模型参数模型")
public class ModelUpdateDto implements Serializable {


    @ApiModelProperty("主键")
    @NotNull(message = "模型主键不能为空")
    private Long modelId;

    @ApiModelProperty(value = "模型名称", required = true)
    @NotBlank(message = "模型名称不能为空")
    private String modelName;

    @ApiModelProperty("模型描述")
    private String modelDescribe;

    @ApiModelProperty(value = "网络结构主键",required = true)
    @NotNull(message = "关联的网络结构主键不能为空")
    private String structureId;



}
