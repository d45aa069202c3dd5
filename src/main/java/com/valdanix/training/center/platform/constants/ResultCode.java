/*
 * Answer codes with their default messages; the leading digit groups them, 1xxxx for bad
 * parameters, 2xxxx for business rules and 5xxxx for internal errors.
 */
package com.valdanix.training.center.platform.constants;

/**
 * 返回码
 */
public enum ResultCode {

    /**
     * 参数为空或无效
     */
    PARAM_IS_BLANK(10001, "参数为空或无效"),

    /**
     * 业务异常
     */
    BUSINESS_EXCEPTION(20001, "业务异常"),

    /**
     * 系统内部错误
     */
    SERVER_ERROR(50001, "系统内部错误");

    private Integer code;

    private String message;

    ResultCode(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
