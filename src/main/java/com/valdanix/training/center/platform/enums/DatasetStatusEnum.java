/*
 * Pairs each dataset creation source with its integer code, read through getStatus; nothing maps a
 * code back to a constant.
 */
package com.valdanix.training.center.platform.enums;

/**
 * 数据集来源
 * -1：导入，0：手动创建
 */
public enum DatasetStatusEnum {

    /**
     * 导入创建
     */
    IMPORT_CREATE(-1),

    /**
     * 手动创建
     */
    MANUAL_CREATE(0);


    private Integer status;

    DatasetStatusEnum(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
