package com.valdanix.ai.tc.store.utils;

import java.util.function.Supplier;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the maker's tc-store module: copies the same-named properties into a new object.
 */
public class ConvertUtils {

    public static <T> T modelMap(Object source, Supplier<T> target) {
        T result = target.get();
        BeanUtils.copyProperties(source, result);
        return result;
    }
}
