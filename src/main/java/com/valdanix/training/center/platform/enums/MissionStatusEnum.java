/*
 * Pairs the three training mission states with codes 1 to 3, read through getStatus; nothing maps
 * a code back to a constant.
 */
package com.valdanix.training.center.platform.enums;

/**
 * 训练任务状态
 * 1：进行中 2：停止训练 3：完成训练
 */
public enum MissionStatusEnum {
    /**
     * 进行中
     */
    IN_THE_TRAINING(1),
    /**
     * 停止训练
     */
    STOP_THE_TRAINING(2),
    /**
     * 完成训练
     */
    COMPLETE_THE_TRAINING(3);
    private Integer status;
    MissionStatusEnum(Integer status) {
        this.status = status;
    }
    public Integer getStatus() {
        return status;
    }
}
