package com.valdanix.ai.tc.store.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the maker's tc-store module: one shared executor for background work.
 */
public class ThreadPoolUtils {

    private static final ExecutorService THREAD_POOL = Executors.newFixedThreadPool(4);

    public static ExecutorService getThreadPool() {
        return THREAD_POOL;
    }
}
