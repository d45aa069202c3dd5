/*
 * Input for creating a network structure: the name and code must be non-blank and modelClass must
 * be 1 or 2, while the hyperparameter list carries no constraints.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

/**
 * 接收创建前端传递过来的网络结构参数
 */
@Data
@ApiModel("新增网络结构参数模型")
public class NetworkStructureAddDto implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "网络结构名称",required = true )
    @NotBlank(message = "网络结构名称不能为空")
    private String structureName;

    @ApiModelProperty(value = "网络结构编码", required = true)
    @NotBlank(message = "网络结构编码不能为空")
    private String structureCode;

    @ApiModelProperty(value = "识别类型：1-图像分类，2-目标识别",required = true)
    @NotNull(message = "模型类型不能为空")
    @Range( min =  1 , max = 2 , message="模型类型只能是图像分类或者目标检测")
    private Integer modelClass;

    @ApiModelProperty("超参数参数模型")
    List<SuperParameterDto> superParameterList;

}
