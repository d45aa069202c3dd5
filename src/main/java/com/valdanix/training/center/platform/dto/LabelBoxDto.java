/*
 * Request and response body for one label with its score and a box given by two corners, (minX,
 * minY) and (maxX, maxY); Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel("标签及标签坐标")
@Data
public class LabelBoxDto implements Serializable {
    @ApiModelProperty("主键，新增不必传，修改必传")
    private Long labelId;

    @ApiModelProperty("编码")
    private String labelCode;

    @ApiModelProperty("标签名称")
    private String labelName;

    @ApiModelProperty("分数或置信率")
    private Double score;

    /**
     * The class does not check that each min value is at most its max, so callers must keep the
     * corners in order.
     */
    @ApiModelProperty("minX")
    private Double minX;

    @ApiModelProperty("minY")
    private Double minY;

    @ApiModelProperty("maxX")
    private Double maxX;

    @ApiModelProperty("maxY")
    private Double maxY;
}
