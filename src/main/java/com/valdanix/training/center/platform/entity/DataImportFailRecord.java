/*
 * Maps one row of the data_import_fail_record table for MyBatis-Plus and records why a single item
 * in an import failed. Instances are created through Lombok's builder. Because callSuper is false,
 * equals and hashCode ignore the fields inherited from BaseEntity.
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
 * 数据导入失败记录
 * </p>
 *
 */
@Builder
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("data_import_fail_record")
public class DataImportFailRecord extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database's auto-increment supplies the key, so this field is null until
     * the row is inserted.
     */
    @TableId(value = "fail_id", type = IdType.AUTO)
    private Long failId;

    @TableField("file_name")
    private String fileName;

    @TableField("source")
    private Integer source;

    @TableField("outer_id")
    private String outerId;

    /**
     * Holds a record_id value, which is the same column name that keys the data_import_record
     * table.
     */
    @TableField("record_id")
    private Long recordId;

    @TableField("dataset_name")
    private String datasetName;

    @TableField("model_class")
    private Integer modelClass;

    @TableField("fail_info")
    private String failInfo;

    @TableField("creat_time")
    private Date creatTime;

}
