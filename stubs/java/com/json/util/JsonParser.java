// Stand-in for the outside helper com.json.util.JsonParser (not served by any registry): parses a
// JSON array into beans, handed on to fastjson (com.alibaba.fastjson, served by Maven Central).
package com.json.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JsonParser {

	public static <T> List<T> parseArray(String text, Class<T> clazz) {
		return JSON.parseArray(text, clazz);
	}
}
