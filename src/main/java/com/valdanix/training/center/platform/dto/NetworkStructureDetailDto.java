/*
 * Holds one network structure's identifier, name, code, recognition type and hyperparameters as a
 * serializable bean; Lombok generates its accessors, equals, hashCode and toString.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * <p>
 * 网络结构信息
 * </p>
 */
@Data
@ApiModel("网络结构模型详情")
public class NetworkStructureDetailDto implements Serializable {


    private static final long serialVersionUID = 1L;

    @ApiModelProperty("网络结构主键")
    private Long structureId;

    @ApiModelProperty(value = "网络结构名称",required = true)
    private String structureName;

    @ApiModelProperty(value = "网络结构编码",required = true)
    private String structureCode;

    /**
     * Documented values are 1 and 2, but nothing in this class enforces that range.
     */
    @ApiModelProperty(value = "识别类型：1-图像分类，2-目标识别",required = true)
    private Integer modelClass;

    @ApiModelProperty("超参数参数模型")
    List<SuperParameterDto> superParameterList;
}
