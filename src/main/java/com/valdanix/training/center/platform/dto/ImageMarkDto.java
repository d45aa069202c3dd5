/*
 * Carries one image's annotation request: which dataset and file are being marked, plus either
 * detection boxes or a single classification label.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 图片标注参数
 */
@ApiModel("图片标注参数")
@Data
public class ImageMarkDto implements Serializable {

    @ApiModelProperty("数据集id")
    @NotNull(message = "数据集主键不能为空")
    private Long datasetId;

    @ApiModelProperty("文件唯一标识")
    @NotNull(message = "文件唯一标识不能为空")
    private String fileKey;

    @ApiModelProperty("目标检测标签列表")
    private List<LabelBoxDto> labelBoxes;

    @ApiModelProperty("图像分类标签列表")
    private LabelBoxDto labelBox;
}
