/*
 * Carries a label's id, name, code and creation time between API and callers, with Lombok @Data
 * generating the accessors.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@ApiModel("标签详情")
@Data
public class LabelDto implements Serializable {

    /**
     * A fixed serial version keeps serialized forms readable while the field set stays compatible.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键，新增不必传，修改必传")
    private Integer labelId;

    @ApiModelProperty(value = "标签名称", required = true)
    private String labelName;

    @ApiModelProperty("编码")
    private String labelCode;

    @ApiModelProperty("创建时间")
    private Date createTime;
}
