package com.valdanix.ai.tc.store.utils;

import java.util.UUID;

/**
 * Stand-in for the maker's tc-store module: random keys without dashes.
 */
public class UUIDUtils {

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
