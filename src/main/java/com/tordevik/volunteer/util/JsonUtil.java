/*
 * Wraps one shared Gson instance so that parse failures come back as null instead of exceptions.
 */
package com.tordevik.volunteer.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtil {

	private static final Gson gson = new Gson();

	//解析失败返回null
	public static <T> T parse(String json, Type type) {
		try {
			return gson.fromJson(json, type);
		} catch (Exception e) {
			return null;
		}
	}

	public static <T> T fromJson(String json, Class<T> cls) {
		// Follows the same null-on-failure rule, and a null json string also gives null.
		return parse(json, cls);
	}

}
