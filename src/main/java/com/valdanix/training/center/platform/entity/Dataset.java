/*
 * Maps one row of the dataset table to a MyBatis-Plus entity; Lombok generates its accessors,
 * equals, hashCode and toString, and it inherits from BaseEntity.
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
 * Lombok's generated equals and hashCode compare only fields declared here, not those inherited
 * from BaseEntity.
 */
@Data
@TableName("dataset")
public class Dataset extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The database's auto-increment fills this on insert, so it is null until saved.
     */
    @TableId(value = "dataset_id", type = IdType.AUTO)
    private Long datasetId;

    @TableField("dataset_name")
    private String datasetName;

    @TableField("dataset_code")
    private String datasetCode;

    @TableField("dataset_type")
    private Integer datasetType;

    @TableField("dataset_status")
    private Integer datasetStatus;

    @TableField("model_class")
    private Integer modelClass;

    @TableField("default_storage_path")
    private String defaultStoragePath;

    @TableField("create_time")
    private Date createTime;

    @TableField("update_time")
    private Date updateTime;
}
