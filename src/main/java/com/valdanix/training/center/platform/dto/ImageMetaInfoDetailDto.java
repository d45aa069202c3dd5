/*
 * Read-side view of one image's metadata, its dataset and its labels. Lombok generates accessors,
 * equals/hashCode, both constructors and a builder, so it can be filled field by field or through
 * builder().
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ImageMetaInfoDetailDto implements Serializable {
    @ApiModelProperty("主键")
    private Long imageId;

    @ApiModelProperty("数据集id")
    private Long datasetId;

    @ApiModelProperty("文件key，全局唯一")
    private String fileKey;

    @ApiModelProperty("上传时间")
    private Long uploadTime;

    @ApiModelProperty("像素")
    private Integer numBands;

    /**
     * width and height are primitive ints, so an unset size reads as 0 rather than null, unlike
     * the boxed fields around them.
     */
    @ApiModelProperty("图片宽度")
    private int width;

    @ApiModelProperty("图片高度")
    private int height;

    @ApiModelProperty("数据集名称")
    private String datasetName;

    @ApiModelProperty("数据集编码")
    private String datasetCode;

    @ApiModelProperty("模型种类：1-图片分类；2-目标识别")
    private Integer modelClass;

    @ApiModelProperty("标签列表")
    private List<LabelBoxDto> labelBoxes;

    @ApiModelProperty("图片来源：1-人工确认；2-人工上传 (未标注)；3-AI模型上传 (未标注)")
    private Integer source;


    @ApiModelProperty("标注状态：0-未标注；1-已标注")
    private Integer markStatus;
}
