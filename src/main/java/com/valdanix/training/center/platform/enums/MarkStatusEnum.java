/*
 * Pairs each dataset labelling state with its integer code, read through getStatus; nothing maps a
 * code back to a constant.
 */
package com.valdanix.training.center.platform.enums;

/**
 * 数据集标注状态
 * 0：未标注，1：已标注
 */
public enum MarkStatusEnum {

    /**
     * 未标注
     */
    NOT_MARKED(0),

    /**
     * 已标注
     */
    MARKED(1);

    private Integer status;

    MarkStatusEnum(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
