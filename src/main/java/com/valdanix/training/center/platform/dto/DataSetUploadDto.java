/*
 * Request parameters for uploading images into a dataset; when the object is validated, its
 * javax.validation constraints reject a null dataset id or source.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * @description: 上传实体
 */
@Data
@ApiModel("上传图片参数")
public class DataSetUploadDto implements Serializable {

    @ApiModelProperty(value = "数据集id")
    @NotNull(message = "数据集主键不能为空")
    private Long datasetId;

    @ApiModelProperty(value = "来源：1-人工确认；2-人工上传")
    @NotNull(message = "图片来源不能为空")
    private Integer source;

    @ApiModelProperty(value = "外部id")
    private String outerId;

    /**
     * The annotation says this holds values only when source is 1 (manual confirmation), but no
     * check here enforces that.
     */
    @ApiModelProperty(value = "标签列表：当source为1时才有值")
    private List<LabelBoxDto> labelBoxes;
}
