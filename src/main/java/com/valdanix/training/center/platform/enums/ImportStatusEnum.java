/*
 * Pairs each dataset import state with its integer code, read through getStatus; nothing maps a
 * code back to a constant.
 */
package com.valdanix.training.center.platform.enums;

/**
 * 导入数据集的状态
 * 1：处理中，2：已完成
 */
public enum ImportStatusEnum {

    /**
     * 处理中
     */
    PROCESSING(1),

    /**
     * 已完成
     */
    COMPLETED(2);


    private Integer status;

    ImportStatusEnum(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
