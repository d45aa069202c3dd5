/*
 * Guards method inputs by throwing ParamErrorException, whose message starts with the given name,
 * when a value is missing; a passing check simply returns.
 */
package com.valdanix.training.center.platform.utils;

import com.valdanix.ai.tc.store.exception.ParamErrorException;

import org.springframework.util.StringUtils;

public class ParamUtil {

	public static void isStringParamEmpty(String name, String param) throws ParamErrorException {
		// hasLength rejects null and "" but accepts whitespace, so a param of " " passes.
		if (!StringUtils.hasLength(param)) {
			throw new ParamErrorException(name + "不能为空");
		}
	}
	
	public static void isObjectParamEmpty(String name, Object param) throws ParamErrorException {
		if (param == null) {
			throw new ParamErrorException(name + "不能为空");
		}
	}
}
