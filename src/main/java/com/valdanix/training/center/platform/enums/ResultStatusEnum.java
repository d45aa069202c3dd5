/*
 * Pairs each release state of a training result with its integer code, read through getStatus;
 * there is no reverse lookup.
 */
package com.valdanix.training.center.platform.enums;

/**
 * 训练结果发布状态
 * <p>
 * 0：未发布，1：已发布
 */
public enum ResultStatusEnum {
    /**
     * 未发布
     */
    NOT_RELEASE(0),
    /**
     * 已发布
     */
    RELEASED(1);

    private Integer status;

    ResultStatusEnum(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
