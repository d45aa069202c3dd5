package com.valdanix.dto;

import lombok.Data;

/**
 * Stand-in for the maker's shared dto module: the answer envelope that carries a code, a message
 * and the data.
 */
@Data
public class Result<T> {

    public static final Integer SUCCESS_CODE = 200;

    public static final Integer FAIL_CODE = 500;

    private Integer code;

    private String message;

    private T data;

    public static <T> Result<T> newSuccess(T data) {
        Result<T> result = new Result<>();
        result.setCode(SUCCESS_CODE);
        result.setMessage("success");
        result.setData(data);
        return result;
    }

    public static <T> Result<T> newFaild(Integer code, String message) {
        Result<T> result = new Result<>();
        result.setCode(code);
        result.setMessage(message);
        return result;
    }

    public static <T> Result<T> newFaild(String message) {
        return newFaild(FAIL_CODE, message);
    }
}
