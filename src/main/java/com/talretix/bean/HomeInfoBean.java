/*
 * Plain data holder for one business-circle record: every field is a public String with no logic,
 * left null until assigned.
 */
package com.talretix.bean;

public class HomeInfoBean {
	public String createUser;
	public String range;
	public String id;
	public String modifyTime;
	public String createTime;
	public String radius;
	//商圈
	public String city;
	public String circleName;
	public String mapPlace;
	public String defaultCircle;
	public String lat;
	public String lng;
	public String circleDesc;
	public String modifyUser;
	
}
