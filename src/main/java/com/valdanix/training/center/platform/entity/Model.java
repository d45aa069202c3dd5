/*
 * Maps the model table: an auto-increment id, name, code, description, the id of its network
 * structure, and creation and update times, plus the inherited deletion flag.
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
 * 模型
 *
 */
@Data
@TableName("model")
public class Model extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the id to the database, so it stays null until the insert fills it back.
     */
    @TableId(value = "model_id", type = IdType.AUTO)
    private Long modelId;

    @TableField("model_name")
    private String modelName;

    @TableField("model_code")
    private String modelCode;

    @TableField("model_describe")
    private String modelDescribe;

    //网络结构ID
    @TableField("structure_id")
    private String structureId;

    @TableField("create_time")
    private Date createTime;

    @TableField("update_time")
    private Date updateTime;
}
