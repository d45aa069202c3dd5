/*
 * Pairs each equipment state with its integer code, read through getStatus; nothing maps a code
 * back to a constant.
 */
package com.valdanix.training.center.platform.enums;

/**
 * 设备状态
 * 1：空闲  2：训练中
 */
public enum EquipStatusEnum {

    /**
     * 空闲
     */
    FREE(1),

    /**
     * 训练中
     */
    TRAINING(2);

    private Integer status;

    EquipStatusEnum(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
