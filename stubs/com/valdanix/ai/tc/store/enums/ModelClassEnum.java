package com.valdanix.ai.tc.store.enums;

/**
 * Stand-in for the maker's tc-store module: the model class and the folder its images go to.
 * 1：图像分类 2：目标检测
 */
public enum ModelClassEnum {

    CLASSIFY(1, "classify"),

    DETECTION(2, "detection");

    private final Integer type;

    private final String name;

    ModelClassEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
