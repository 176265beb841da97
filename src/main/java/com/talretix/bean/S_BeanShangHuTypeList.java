/*
 * Plain holder for one merchant category: name, URL and audit fields as Strings.
 */
package com.talretix.bean;

public class S_BeanShangHuTypeList {
	public String classifyName;//商户分类 名字
	public String classifyUrl;//商户地址
	public String modifyUser;
	public String id;
	public String createTime;
	public String modifyTime;//时间
	public String createUser;
	
}
