package com.valdanix.training.center.platform.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

import java.io.Serializable;

/**
 * The logical delete flag shared by the tables whose entities extend this:
 * 0 live, 1 deleted (HasBeenDeletedEnum).
 */
@Data
public class BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableField("has_been_deleted")
    private Integer hasBeenDeleted;
}
