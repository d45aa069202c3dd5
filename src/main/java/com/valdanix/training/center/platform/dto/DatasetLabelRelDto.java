/*
 * Request body linking a dataset to a label; Bean Validation rejects it if either id is null.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

@Data
public class DatasetLabelRelDto implements Serializable {
    /**
     * The ids here are Long, while the detail DTO holds them as Integer.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("数据集id")
    @NotNull(message = "数据集主键不能为空")
    private Long datasetId;

    @ApiModelProperty("标签id")
    @NotNull(message = "标签主键不能为空")
    private Long labelId;
}
