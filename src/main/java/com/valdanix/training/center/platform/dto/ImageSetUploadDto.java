/*
 * Request body for uploading images into an image set. Bean Validation constraints reject a
 * missing model class, source or blank dataset code before the request is handled.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel("上传图片参数")
public class ImageSetUploadDto implements Serializable {

    @ApiModelProperty("模型种类：1-图像分类；2-目标检测")
    @NotNull(message = "模型种类不能为空")
    private Integer modelClass;

    @ApiModelProperty("图片种类(图片集code)")
    @NotBlank(message = "数据集编码不能为空")
    private String datasetCode;

    /**
     * 来源种类
     */
    @ApiModelProperty("来源：2-人工上传；3-AI模型上传")
    @NotNull(message = "图片来源不能为空")
    private Integer source;

    @ApiModelProperty("外部id")
    private String outerId;

    /**
     * Documented as filled only when source is 3, though nothing here checks that pairing.
     */
    @ApiModelProperty("标签列表：当source为3时才有值")
    private List<LabelBoxDto> labelBoxes;
}
