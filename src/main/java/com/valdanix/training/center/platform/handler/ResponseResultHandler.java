/*
 * Wraps controller return values in the shared Result envelope and turns exceptions into failed
 * Results. For each return type, Spring first calls supports. Only when supports returns true does
 * beforeBodyWrite run, just before the chosen message converter writes the body. exceptionHandler
 * maps exceptions to result codes and builds a Result, so error responses have the same shape as
 * successful ones.
 */
package com.valdanix.training.center.platform.handler;

import com.alibaba.fastjson.JSON;
import com.valdanix.ai.tc.store.exception.ParamErrorException;
import com.valdanix.dto.Result;
import com.valdanix.training.center.platform.annotation.ResponseResult;
import com.valdanix.training.center.platform.constants.ResultCode;
import com.valdanix.training.center.platform.exception.BusinessException;

import java.lang.annotation.Annotation;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

@RestControllerAdvice
public class ResponseResultHandler implements ResponseBodyAdvice<Object> {

    private final static Logger log = LoggerFactory.getLogger(ResponseResultHandler.class);

    /**
     * Checked on both the controller class and the handler method, so marking either one opts its
     * responses into wrapping.
     */
    private final static Class<? extends Annotation> ANNOTATION_TYPE = ResponseResult.class;

    /**
     * 判断类或者方法是否使用了 @ResponseResult
     */
    @Override
    public boolean supports(MethodParameter methodParameter, Class<? extends HttpMessageConverter<?>> converterType) {
        /** has annotation on class or method */
        return AnnotatedElementUtils.hasAnnotation(methodParameter.getContainingClass(), ANNOTATION_TYPE) || methodParameter.hasMethodAnnotation(ANNOTATION_TYPE);
    }

    /**
     * Result bodies are returned unchanged so nothing is wrapped twice, and byte arrays are
     * returned unchanged so raw bytes are written as they are. For example, a controller returning
     * the list [1,2] sends Result.newSuccess([1,2]) on to the JSON converter.
     */
    @Override
    public Object beforeBodyWrite(Object object, MethodParameter methodParameter, MediaType mediaType, Class<? extends HttpMessageConverter<?>> converterType, ServerHttpRequest serverHttpRequest, ServerHttpResponse serverHttpResponse) {
        if (object instanceof Result || object instanceof byte[]) {
            return object;
        }
        // The string converter writes only Strings, so a String body gets the Result as JSON text.
        if (StringHttpMessageConverter.class.isAssignableFrom(converterType)) {
            return JSON.toJSONString(Result.newSuccess(object));
        }

        return Result.newSuccess(object);
    }

    @ExceptionHandler(Exception.class)
    public Result<Object> exceptionHandler(Exception e) {
        // Prints the stack trace to standard error before any mapping, whatever the exception
        // type.
        e.printStackTrace();
        if (e instanceof ParamErrorException) {
            return Result.newFaild(ResultCode.PARAM_IS_BLANK.getCode(), e.getMessage());
        } else if (e instanceof BusinessException) {
            return Result.newFaild(ResultCode.BUSINESS_EXCEPTION.getCode(), e.getMessage());
        } else if (e instanceof MethodArgumentNotValidException) {
            // Collects each field's default validation message in binding-result order and joins
            // them with semicolons. For example, "name is blank" and "age too low" give "name is
            // blank;age too low". With no field errors, the message is an empty string.
            MethodArgumentNotValidException ex = (MethodArgumentNotValidException) e;
            List<FieldError> errors = ex.getBindingResult().getFieldErrors();
            String[] infos = new String[errors.size()];
            int i = 0;
            for (FieldError error : errors) {
                infos[i++] = error.getDefaultMessage();
            }
            return Result.newFaild(ResultCode.PARAM_IS_BLANK.getCode(), StringUtils.join(infos, ";"));
        }
        // Every other exception gets the generic server-error code and message, so the exception's
        // own message never reaches the response.
        return Result.newFaild(ResultCode.SERVER_ERROR.getCode(), ResultCode.SERVER_ERROR.getMessage());
    }
}
