/*
 * Holds a page request and its result; with current 2 and size 10, getStart gives 10 and getEnd
 * gives 19.
 */
package com.valdanix.training.center.platform.plugins;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 分页参数与结果：current 从 1 开始，start/end 为该页在列表中的闭区间下标
 */
@Data
public class Pageable<T> implements Serializable {

    private long current = 1;

    private long size = 10;

    private long total;

    private List<T> records;

    public long getStart() {
        return (current - 1) * size;
    }

    public long getEnd() {
        return current * size - 1;
    }
}
