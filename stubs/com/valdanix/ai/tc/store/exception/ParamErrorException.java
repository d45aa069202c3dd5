package com.valdanix.ai.tc.store.exception;

/**
 * Stand-in for the maker's tc-store module: a request parameter that is missing or wrong.
 */
public class ParamErrorException extends RuntimeException {

    public ParamErrorException(String message) {
        super(message);
    }
}
