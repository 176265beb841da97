// Short name the code uses for fastjson's JSON (com.alibaba.fastjson, served by Maven Central):
// parseObject and parseArray into beans, handed on to the real class.
package com.a.a;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class a_2 {

	/** JSON.parseObject */
	public static <T> T a(String text, Class<T> clazz) {
		return JSON.parseObject(text, clazz);
	}

	/** JSON.parseArray */
	public static <T> List<T> b(String text, Class<T> clazz) {
		return JSON.parseArray(text, clazz);
	}
}
