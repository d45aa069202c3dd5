/*
 * Maps one row of the network_structure table as a MyBatis-Plus entity, with Lombok's @Data
 * generating accessors, equals, hashCode and toString. Its structure_id key shares its column name
 * with the structure_id column that SuperParameter rows carry.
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
 * 网络结构模型
 *
 */
@Data
@TableName("network_structure")
public class NetworkStructure extends BaseEntity implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment, so it is not set by this class
     * before insert.
     */
    @TableId(value = "structure_id", type = IdType.AUTO)
    private Long structureId;

    @TableField("structure_name")
    private String structureName;

    @TableField("structure_code")
    private String structureCode;

    @TableField("model_class")
    private Integer modelClass;

    /**
     * Neither timestamp declares a fill strategy, so each holds only what the caller sets.
     */
    @TableField("create_time")
    private Date createTime;

    @TableField("update_time")
    private Date updateTime;

}
