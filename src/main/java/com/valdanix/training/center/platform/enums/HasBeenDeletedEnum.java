/*
 * Pairs the not-deleted and deleted flags with codes 0 and 1, read through getStatus; there is no
 * reverse lookup.
 */
package com.valdanix.training.center.platform.enums;

/**
 * 训练平台数据删除状态
 * 1：已删除  0：未删除
 */
public enum HasBeenDeletedEnum {

    /**
     * 未删除
     */
    NO(0),

    /**
     * 已删除
     */
    YES(1);

    private Integer status;

    HasBeenDeletedEnum(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
