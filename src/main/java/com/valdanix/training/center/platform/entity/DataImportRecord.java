/*
 * Maps one row of the data_import_record table for MyBatis-Plus. It keeps counters for an import
 * batch (total, executed and failed items) along with a status and a creation time. Instances are
 * built through Lombok's builder, and equals and hashCode skip the BaseEntity fields.
 */
package com.valdanix.training.center.platform.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 数据导入记录表
 * </p>
 *
 */
@Builder
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("data_import_record")
public class DataImportRecord extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this auto-increment key on insert, so it is null on a freshly built
     * instance.
     */
    @TableId(value = "record_id", type = IdType.AUTO)
    private Long recordId;

    @TableField("total_number")
    private Integer totalNumber;

    @TableField("execute_number")
    private Integer executeNumber;

    @TableField("fail_number")
    private Integer failNumber;

    @TableField("status")
    private Integer status;

    @TableField("create_time")
    private Date createTime;

}
