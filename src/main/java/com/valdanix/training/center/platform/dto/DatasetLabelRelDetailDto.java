/*
 * A flat, serializable view of a dataset-to-label link, carrying the label's name and code next to
 * both ids.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class DatasetLabelRelDetailDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Per its API description, this holds the id of either a dataset or an image set.
     */
    @ApiModelProperty("数据集或图片集主键")
    private Integer datasetId;

    @ApiModelProperty("标签")
    private Integer labelId;

    /**
     * Marked required only in the API docs; no validation annotation checks it.
     */
    @ApiModelProperty(value = "标签名称",required = true)
    private String labelName;

    @ApiModelProperty("编码")
    private String labelCode;
}
