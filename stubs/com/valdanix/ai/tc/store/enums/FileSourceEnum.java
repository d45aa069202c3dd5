package com.valdanix.ai.tc.store.enums;

/**
 * Stand-in for the maker's tc-store module: where an image comes from.
 * 1：人工确认 2：人工上传（未确认） 3：AI模型上传（未确认）
 */
public enum FileSourceEnum {

    MANUAL_CONFIRMED(1),

    MANUAL_UNCONFIRMED(2),

    AI_UNCONFIRMED(3);

    private final Integer source;

    FileSourceEnum(Integer source) {
        this.source = source;
    }

    public Integer getSource() {
        return source;
    }
}
