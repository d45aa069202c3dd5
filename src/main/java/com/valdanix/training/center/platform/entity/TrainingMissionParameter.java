/*
 * Maps a row of the training_mission_parameter table, linking one mission to one hyperparameter
 * with its code and the value range set for that mission. Unlike the other entities shown, it
 * implements Serializable directly rather than extending BaseEntity.
 */
package com.valdanix.training.center.platform.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 训练任务参数模型
 *
 */
@Data
@TableName("training_mission_parameter")
public class TrainingMissionParameter implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * The database assigns this key on insert through IdType.AUTO.
     */
    @TableId(value = "mission_parameter_id", type = IdType.AUTO)
    private Long missionParameterId;

    //任务ID
    @TableField("mission_id")
    private Long missionId;

    //超参Id
    @TableField("parameter_id")
    private Long parameterId;

    //超参代码
    @TableField("parameter_code")
    private String parameterCode;

    /**
     * The initial, stop and step values are all strings, so they keep the exact text written, and
     * this class does not check them against each other.
     */
    @TableField("initial_value")
    private String initialValue;

    @TableField("stop_value")
    private String stopValue;

    @TableField("step_length")
    private String stepLength;

    @TableField("create_time")
    private Date createTime;

}
