package com.talretix.bean;

/**
 * Category id, name and URL are plain text. Fields never set stay null.
 */
public class S_BeanShangHu {
	public String classifyUrl;//商戶地址
	public String classifyName;//商户分类 名字
	public String id;
}
