/*
 * Holds the metadata for one uploaded image: its source, file name, dataset identity, label boxes
 * and the folder type for storage. Lombok generates accessors, equality, an all-arguments
 * constructor and a builder, while the Swagger annotations only describe the fields in the API
 * docs.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@AllArgsConstructor
@Builder
@Data
@ApiModel("上传图片参数")
public class ImageMetaInfoUploadDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Coded values: 1 is manual confirmation, 2 is manual upload and 3 is upload by an AI model.
     */
    @ApiModelProperty("来源：1-人工确认；2-人工上传；3-AI模型上传")
    private Integer source;

    /**
     * Hidden from the API docs but still an ordinary serializable field.
     */
    @ApiModelProperty(value = "文件名称",hidden = true)
    private String fileName;

    @ApiModelProperty("外部id")
    private String outerId;

    @ApiModelProperty("模型种类：1-图像分类；2-目标检测")
    private Integer modelClass;

    /**
     * 图片种类
     */
    @ApiModelProperty("图片种类(数据集名称)")
    private String datasetName;

    /**
     * Marked required only in the docs, since this class carries no validation annotations.
     */
    @ApiModelProperty(value = "数据集编码", required = true)
    private String datasetCode;

    @ApiModelProperty("标签列表")
    private List<LabelBoxDto> labelBoxes;

    @ApiModelProperty("数据集或者图片集id")
    private Long datasetId;

    /**
     * 默认存储位置
     */
    @ApiModelProperty("默认存储位置")
    private String defaultStoragePath;

    /**
     * 1-图片集；2-数据集
     */
    @ApiModelProperty("存储图片文件夹类型以及名称：1-图片集；2-数据集")
    private Integer dirType;
}
