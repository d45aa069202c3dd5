/*
 * Carries one training mission's result to API callers. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, and the Swagger annotations describe each field in the
 * generated API docs.
 */
package com.valdanix.training.center.platform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 训练任务结果
 * </p>
 *
 */

@Data
@ApiModel("训练任务结果模型")
public class TrainingMissionResultDto implements Serializable {

    @ApiModelProperty("训练结果id")
    private Long resultId;

    @ApiModelProperty("训练任务id")
    private Long missionId;

    /**
     * Accuracy and performance are held as free text, so this class enforces no numeric format or
     * range on them.
     */
    @ApiModelProperty("准确率")
    private String accuracy;

    @ApiModelProperty("性能")
    private String performance;

    @ApiModelProperty("格式")
    private String format;

    @ApiModelProperty("下载地址")
    private String downloadUrl;

    @ApiModelProperty("发布状态：0-未发布；1-已发布")
    private Integer resultStatus;

    @ApiModelProperty("发布版本")
    private String releaseVersion;

    @ApiModelProperty("model_id")
    private Long modelId;

    @ApiModelProperty("创建时间")
    private Date createTime;

}
