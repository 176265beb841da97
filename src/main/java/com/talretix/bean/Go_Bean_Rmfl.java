/*
 * Plain holder of three public category fields, read and written directly.
 */
package com.talretix.bean;

public class Go_Bean_Rmfl {
	public String classifyName;// 商品分类名称
	public String classfyId;// 商品分类id
	public String classifyUrl;// 商品分类图标url
}
