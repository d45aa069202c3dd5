/*
 * Query request for network structures; extending MyBatis-Plus Page lets the same object carry
 * paging settings and a list of detail records beside the name filter.
 */
package com.valdanix.training.center.platform.dto;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 网络结构查询参数
 * </p>
 */
@Data
@ApiModel("查询网络结构模型详情参数")
public class NetworkStructureFindDto extends Page<NetworkStructureDetailDto> implements Serializable {

    private static final long serialVersionUID=1L;

    @ApiModelProperty("网络结构名称")
    private String structureName;
}
