package com.valdanix.ai.tc.store.utils;

import java.io.File;

/**
 * Stand-in for the maker's tc-store module: joins folder names into one path.
 */
public class FileUtils {

    public static String getFilePath(String... folders) {
        return String.join(File.separator, folders);
    }
}
