/*
 * Holds the query parameters for a paged model search; because it extends the MyBatis-Plus Page of
 * ModelDetailDto, the paging fields and the results travel in the same object as the filters.
 */
package com.valdanix.training.center.platform.dto;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("分页查询model参数")
public class ModelFindDto extends Page<ModelDetailDto> implements Serializable {

    @ApiModelProperty("模型名称")
    private String modelName;

    @ApiModelProperty("模型描述")
    private String modelDescribe;

    @ApiModelProperty("模型类别：1.图像分类模型 2.目标检测模型")
    private Integer modelClass;
}
