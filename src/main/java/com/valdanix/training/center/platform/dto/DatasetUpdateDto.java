/*
 * Request to rename a dataset identified by its key; Bean Validation rejects a null id and a name
 * that is null, empty or only whitespace.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * @Classname DatasetUpdateDto
 * @Description 修改数据集dto
 */
@Data
@ApiModel("修改数据集参数")
public class DatasetUpdateDto {
    @ApiModelProperty(value = "主键",required = true)
    @NotNull(message = "数据集主键不能为空")
    private Integer datasetId;

    @ApiModelProperty(value = "数据集名称",required = true)
    @NotBlank(message = "数据集名称不能为空")
    private String datasetName;
}
