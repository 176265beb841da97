/*
 * Plain holder for one review record: scores, review text, reviewer and shop fields are all public
 * Strings with no parsing or checks, null until assigned.
 */
package com.talretix.bean;

public class S_BeanShangHuDetailsCritic {
	public String householdName;//商户名称
	public String environmentScores;//环境分
	public String createUser;
	public String logo;
	public String householdId;
	public String star;//平均分
	public String criticStatus;//评论状态
	public String doorshopId;
	public String criticsTime;//评论内容填写时间
	public String criticsContent;//评论内容
	public String id;
	/**
	 * Independent of star; nothing in this class computes either score from the other.
	 */
	public String avgScore;//平均分
	public String servicesScore;//服务分
	public String modifyTime;
	public String createTime;
	public String modifyUser;
	public String qualityScore;//品质分
	public String criticsTimeRender;
	public String criticsNickname;//评论人
	public String userId;
	public String householdUse;
	public String consumptionPerson;//消费人数
	public String shopname;//商铺名称
}
