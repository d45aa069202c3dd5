/*
 * Calls the response wrapper directly with a plain string body and the string converter, and
 * expects back JSON text holding a success code with the string as data.
 */
package com.valdanix.training.center.platform.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdanix.dto.Result;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.http.converter.StringHttpMessageConverter;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ResponseResultHandlerTest {

    @Test
    void wrapsAStringBodyAsJsonText() {
        // Passing `StringHttpMessageConverter` makes the handler return serialised text instead of
        // an object. The return type, request and response are null because this path does not use
        // them.
        Object body = new ResponseResultHandler().beforeBodyWrite("done", null, MediaType.APPLICATION_JSON, StringHttpMessageConverter.class, null, null);
        JSONObject result = JSON.parseObject((String) body);
        assertEquals(Result.SUCCESS_CODE, result.getInteger("code"));
        assertEquals("done", result.getString("data"));
    }
}
