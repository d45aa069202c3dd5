package com.valdanix.ai.tc.store.enums;

/**
 * Stand-in for the maker's tc-store module: the storage folder of an image set or a dataset.
 * 1：图片集 2：数据集
 */
public enum StorageDirEnum {

    PICTURE_DIR(1, "picture"),

    DATA_DIR(2, "dataset");

    private final Integer dirType;

    private final String dirName;

    StorageDirEnum(Integer dirType, String dirName) {
        this.dirType = dirType;
        this.dirName = dirName;
    }

    public Integer getDirType() {
        return dirType;
    }

    public String getDirName() {
        return dirName;
    }
}
