// Short name the code uses for fastjson's JSONArray (com.alibaba.fastjson, served by Maven
// Central): a thin class over the real one whose objects come back as e.
package com.a.a;

import com.alibaba.fastjson.JSONArray;

public class b_2 extends JSONArray {

	public b_2(JSONArray array) {
		super(array);
	}

	@Override
	public Object get(int index) {
		return e.wrap(super.get(index));
	}
}
