/*
 * Plain holder for one business-circle record; radius and mapPlace stay unparsed Strings.
 */
package com.talretix.bean;

public class S_BeanShangHuShangQuan {
	public String id;
	public String modifyTime;
	public String createTime;
	public String radius;
	public String city;
	public String circleName;
	public String modifyUser;
	public String circleDesc;//商圈描述
	public String createUser;
	public String mapPlace;
}
