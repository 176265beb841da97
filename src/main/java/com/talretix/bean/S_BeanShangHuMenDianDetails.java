package com.talretix.bean;

/**
 * Holds shop fields together with merchant fields (houseHoldName, linkmobile, linkmail) and the
 * circle name. price, originalprice and the three scores are text, so parse them before comparing
 * or summing.
 */
public class S_BeanShangHuMenDianDetails {
	public String shoplinkmobile;//门店电话
	public String qualityScore;//品质分
	public String status;//门店档期
	public String link;
	public String trafficState;//交通状态
	public String mapAddr;//高德地图定位
	public String circleName;//商圈名
	public String price;//价格
	public String motifyTime;
	public String orderindex;
	public String originalprice;//原价
	public String environmentScores;//环境分
	public String createTime;
	public String holidayTime;//节假日
	public String star;//商店星级
	public String motifyUser;
	
	public String linkmail;//商户邮箱
	public String logo;//商户logo
	public String householdId;
	public String image;
	public String circleId;//商圈ID
	public String linkmobile;//商户电话
	public String id;
	public String shoprecommend;
	public String perperson;//人均
	public String range;
	public String shopaddr;//门店地址
	public String shopname;//门店名称
	public String servicesScore;//服务分
	public String houseHoldName;//商户名
	public String workTime;//营业时间
	public String createUser;
	public String househouldClassifyId;
}
