/*
 * Pairs each dataset type with its integer code, read through getType; nothing maps a code back to
 * a constant.
 */
package com.valdanix.training.center.platform.enums;

/**
 * 数据集类型
 * 1：训练集  2：验证集
 */
public enum DatasetTypeEnum {

    /**
     * 训练集
     */
    TRAINING(1),

    /**
     * 验证集
     */
    VALIDATION(2);

    private Integer type;

    DatasetTypeEnum(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
