/*
 * Maps a row of the training_mission table, tying a mission name to a model id, a dataset id, an
 * equipment code, a GPU count and a status. Its generated mission_id is the key that
 * TrainingMissionParameter rows use to attach per-mission parameter values.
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
 * 训练任务模型
 *
 */
@Data
@TableName("training_mission")
public class TrainingMission extends BaseEntity implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * The database auto-increment supplies this key.
     */
    @TableId(value = "mission_id", type = IdType.AUTO)
    private Long missionId;

    //任务名
    @TableField("mission_name")
    private String missionName;

    /**
     * The model, dataset and status are plain ids and integers, with no association mapping or
     * constants declared in this class.
     */
    @TableField("model_id")
    private Long modelId;

    //数据集
    @TableField("dataset_id")
    private Long datasetId;

    //设备代码
    @TableField("equip_code")
    private String equipCode;

    //GPU 使用数量
    @TableField("gpu_num")
    private Integer gpuNum;

    //任务状态
    @TableField("mission_status")
    private Integer missionStatus;

    @TableField("create_time")
    private Date createTime;


}
