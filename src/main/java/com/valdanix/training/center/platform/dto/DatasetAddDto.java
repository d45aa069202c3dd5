/*
 * Request parameters for creating a dataset, with all four fields required: name and code must be
 * non-blank, while type and model class must be non-null.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * dataset: 新增数据集 模型
 */
@Data
@ApiModel("新增数据集参数模型")
public class DatasetAddDto implements Serializable {

    @ApiModelProperty(value = "数据集名称", required = true)
    @NotBlank(message = "数据集名称不能为空")
    private String datasetName;

    @ApiModelProperty(value = "数据集编码", required = true)
    @NotBlank(message = "数据集编码不能为空")
    private String datasetCode;

    @ApiModelProperty(value = "数据集类型：1-训练集，2-校验集", required = true)
    @NotNull(message = "数据集类型不能为空")
    private Integer datasetType;

    /**
     * The documented values are 1 for image classification and 2 for object detection, and the
     * range is not validated here.
     */
    @ApiModelProperty(value = "模型种类：1-图片分类；2-目标识别", required = true)
    @NotNull(message = "模型种类不能为空")
    private Integer modelClass;
}
