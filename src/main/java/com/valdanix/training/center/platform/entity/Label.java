/*
 * Maps the label table: an auto-increment id, a display name, a code and the creation time, plus
 * the deletion flag inherited from BaseEntity.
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
 * 标签
 *
 */
@Data
@TableName("label")
public class Label extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId(value = "label_id", type = IdType.AUTO)
    private Long labelId;

    @TableField("label_name")
    private String labelName;

    /**
     * Must be unique among labels that are not deleted; LabelServiceImpl.add checks this before
     * inserting.
     */
    @TableField("label_code")
    private String labelCode;

    @TableField("create_time")
    private Date createTime;
}
