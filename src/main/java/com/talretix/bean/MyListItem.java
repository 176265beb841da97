/*
 * Fixed name and code pair; CityPicker lists the names and matches cities to provinces by the
 * first two characters of the code.
 */
package com.talretix.bean;

/**
 * 省市选择的一项：名称和行政区划编码
 */
public class MyListItem {
	private String name;
	private String pcode;

	public MyListItem(String name, String pcode) {
		this.name = name;
		this.pcode = pcode;
	}

	public String getName() {
		return name;
	}

	public String getPcode() {
		return pcode;
	}
}
