/*
 * Carries one model's full details, including its network structure's id and name, timestamps and
 * its list of training mission results, as a serializable object whose getters, setters, equals,
 * hashCode and toString come from Lombok's @Data.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
@ApiModel("模型详情")
public class ModelDetailDto implements Serializable {

    @ApiModelProperty("主键")
    private Long modelId;

    @ApiModelProperty(value = "模型名称", required = true)
    private String modelName;

    @ApiModelProperty(value = "模型编码", required = true)
    private String modelCode;

    @ApiModelProperty("模型描述")
    private String modelDescribe;

    @ApiModelProperty(value = "网络结构主键",required = true)
    private String structureId;

    @ApiModelProperty(value = "网络结构名称",required = true)
    private String structureName;

    /**
     * Swagger documents 1 as image classification and 2 as object recognition; nothing in this
     * class checks the value.
     */
    @ApiModelProperty(value = "识别类型：1-图像分类，2-目标识别",required = true)
    private Integer modelClass;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;


    @ApiModelProperty("训练任务结果模型列表")
    private List<TrainingMissionResultDto> trainingMissionResultDtoList;
}
