/*
 * Maps one row of the training_mission_result table through MyBatis-Plus, with result_id filled by
 * the database's auto-increment and every other field bound to the column named in its annotation.
 * Lombok generates the accessors, equals and hashCode, and because callSuper is false, fields
 * inherited from BaseEntity play no part in equality.
 */
package com.valdanix.training.center.platform.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 训练任务结果
 * <p>记录训练精度、性能结果及发布信息</p>
 */
@EqualsAndHashCode(callSuper = false)
@Data
@TableName("training_mission_result")
public class TrainingMissionResult extends BaseEntity implements Serializable{
    /**
     * Kept fixed so serialized instances stay readable as the class gains or loses fields.
     */
    private static final long serialVersionUID = 1L;

    @TableId(value = "result_id", type = IdType.AUTO)
    private Long resultId;

    @TableField(value = "mission_id")
    private Long missionId;

    @TableField(value = "accuracy")
    private String accuracy;

    @TableField(value = "performance")
    private String performance;

    @TableField(value = "format")
    private String format;

    @TableField(value = "download_url")
    private String downloadUrl;

    @TableField(value = "result_status")
    private Integer resultStatus;

    @TableField(value = "release_version")
    private String releaseVersion;

    @TableField(value = "model_id")
    private Long modelId;

    @TableField(value = "create_time")
    private Date createTime;
}
