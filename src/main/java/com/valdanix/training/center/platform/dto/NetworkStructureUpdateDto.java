/*
 * Request body for updating a network structure; once validated, its annotations reject a missing
 * id, a blank name or a recognition type outside 1 to 2.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Range;

/**
 * <p>
 * 网络结构信息
 * </p>
 */
@Data
@ApiModel("更新网络结构参数模型")
public class NetworkStructureUpdateDto implements Serializable {


    private static final long serialVersionUID = 1L;

    @ApiModelProperty("网络结构主键")
    @NotNull(message = "网络结构主键不能为空")
    private Long structureId;

    @ApiModelProperty(value = "网络结构名称",required = true)
    @NotBlank(message = "网络结构名称不能为空")
    private String structureName;

    /**
     * Range treats null as valid, so NotNull is what rejects a missing value; for example 3 fails
     * Range while 2 passes.
     */
    @ApiModelProperty(value = "识别类型：1-图像分类，2-目标识别",required = true)
    @NotNull(message = "模型类型不能为空")
    @Range(min = 1,max = 2,message = "模型类型只能是图像分类或者目标检测")
    private Integer modelClass;

    @ApiModelProperty("超参数参数模型")
    List<SuperParameterDto> superParameterList;
}
