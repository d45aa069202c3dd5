/*
 * Label search request that is itself a MyBatis-Plus Page of Label, so the paging fields arrive in
 * the same body as the name filter.
 */
package com.valdanix.training.center.platform.dto;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.training.center.platform.entity.Label;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel("分页查询Label参数")
@Data
public class LabelFindDto extends Page<Label> implements Serializable {

    /**
     * The required flag only marks the Swagger docs, since no validation annotation enforces it.
     */
    @ApiModelProperty(value = "标签名称", required = true)
    private String labelName;
}
