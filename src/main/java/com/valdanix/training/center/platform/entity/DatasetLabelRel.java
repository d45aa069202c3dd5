/*
 * Maps one row of dataset_label_rel, pairing a dataset id with a label id, as a MyBatis-Plus
 * entity; unlike Dataset it does not extend BaseEntity.
 */
package com.valdanix.training.center.platform.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@TableName("dataset_label_rel")
@Data
public class DatasetLabelRel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The database's auto-increment assigns this on insert.
     */
    @TableId(value = "rel_id", type = IdType.AUTO)
    private Long relId;

    @TableField("dataset_id")
    private Long datasetId;

    @TableField("label_id")
    private Long labelId;

    @TableField("create_time")
    private Date createTime;
}
