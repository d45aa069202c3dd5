package com.valdanix.ai.base.enums;

/**
 * Stand-in for the maker's ai-base module: the message codes of the AI handlers' results.
 */
public enum HandlerResultCodeEnum {

    Classify("classify"),

    Detection("detection");

    private final String code;

    HandlerResultCodeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
