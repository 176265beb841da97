/*
 * Plain data holder for one shop record: every field is a public String with no logic, so scores,
 * prices, times and map position stay unparsed and null until assigned.
 */
package com.talretix.bean;

public class S_BeanMenDian {
	public String createUser;
	public String status;//商铺档期
	public String link;
	public String householdId;
	public String trafficState;//交通状态
	public String image;//logo图片
	public String originalprice;//原价
	public String motifyTime;
	public String workTime;//营业时间
	public String orderindex;
	public String shopname;//商铺名称
	public String createTime;
	public String shoplinkmobile;
	/**
	 * A distinct field from image above; each is set and read separately.
	 */
	public String logo;//logo图片
	public String mapAddr;//高德地图定位
	public String id;
	public String linkmobile;
	public String perperson;//人均
	public String circleId;
	public String shoprecommend;//商铺推荐
	public String shopaddr;
	public String holidayTime;//节假日
	public String linkmail;
	public String star;//服务评分
	public String range;
	public String motifyUser;
}
