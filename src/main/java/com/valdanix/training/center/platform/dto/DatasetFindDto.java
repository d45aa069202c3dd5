/*
 * Carries a dataset page query: the paging state inherited from MyBatis-Plus Page<Dataset> plus
 * two optional filters, so one request object both filters and paginates.
 */
package com.valdanix.training.center.platform.dto;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.training.center.platform.entity.Dataset;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Classname DatasetFindDto
 * @Description 算法-数据集分页dto
 */
@Data
@ApiModel("分页查询model参数")
public class DatasetFindDto extends Page<Dataset> implements Serializable {
    /**
     * No validation annotation, so this may be null.
     */
    @ApiModelProperty("数据集名称")
    private String datasetName;

    /**
     * Type code documented as 1 for training set and 2 for validation set; nothing here rejects
     * other values.
     */
    @ApiModelProperty("数据集类型：1-训练集，2-校验集")
    private Integer datasetType;

}
