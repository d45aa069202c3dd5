/*
 * Maps a row of the super_parameter table, naming one hyperparameter by name, code and type
 * against a structure_id. TrainingMissionParameter rows point to it through parameter_id and also
 * store its parameter_code.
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
 * 超参数模型
 *
 */
@Data
@TableName("super_parameter")
public class SuperParameter extends BaseEntity implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * The database assigns this key on insert because of IdType.AUTO.
     */
    @TableId(value = "parameter_id", type = IdType.AUTO)
    private Long parameterId;

    //结构ID
    @TableField("structure_id")
    private Long structureId;

    @TableField("parameter_name")
    private String parameterName;

    @TableField("parameter_code")
    private String parameterCode;

    /**
     * The type is free text, so no set of allowed values is enforced at this layer.
     */
    @TableField("parameter_type")
    private String parameterType;

    @TableField("create_time")
    private Date createTime;

}
