package com.valdanix.ai.tc.store.enums;

/**
 * Stand-in for the maker's tc-store module: the kind of a stored file.
 */
public enum FileType {

    IMAGE(1);

    private final Integer type;

    FileType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
