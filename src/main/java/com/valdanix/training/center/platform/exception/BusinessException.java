/*
 * Unchecked exception thrown when a valid request breaks a business rule.
 */
package com.valdanix.training.center.platform.exception;

/**
 * 业务异常：请求合法，但业务规则不允许
 */
public class BusinessException extends RuntimeException {

    public BusinessException(String message) {
        super(message);
    }
}
