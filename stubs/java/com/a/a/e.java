// Short name the code uses for fastjson's JSONObject (com.alibaba.fastjson, served by Maven
// Central): a thin class over the real one, holding only the members the code calls.
package com.a.a;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public class e extends JSONObject {

	public e(Map<String, Object> map) {
		super(map);
	}

	/** JSON.parse: an object comes back as an e. */
	public static Object a(String text) {
		return wrap(JSON.parse(text));
	}

	/** JSON.parseObject. */
	public static e b(String text) {
		return (e) wrap(JSON.parseObject(text));
	}

	/** JSON.parseObject into a bean. */
	public static <T> T a(String text, Class<T> clazz) {
		return JSON.parseObject(text, clazz);
	}

	/** JSON.parseArray into beans. */
	public static <T> List<T> b(String text, Class<T> clazz) {
		return JSON.parseArray(text, clazz);
	}

	/** getString */
	public String f(String key) {
		return getString(key);
	}

	/** getJSONObject */
	public e c(String key) {
		return (e) wrap(getJSONObject(key));
	}

	/** getJSONArray */
	public b_2 d(String key) {
		return (b_2) wrap(getJSONArray(key));
	}

	/** getIntValue */
	public int e(String key) {
		return getIntValue(key);
	}

	/** toJSONString */
	public String a() {
		return toJSONString();
	}

	static Object wrap(Object value) {
		if (value instanceof JSONObject && !(value instanceof e)) {
			return new e(((JSONObject) value).getInnerMap());
		}
		if (value instanceof JSONArray && !(value instanceof b_2)) {
			return new b_2((JSONArray) value);
		}
		return value;
	}
}
