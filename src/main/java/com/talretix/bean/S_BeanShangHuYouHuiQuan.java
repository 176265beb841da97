/*
 * Plain holder for one digital coupon; every field is a String, and the class is Serializable for
 * Java serialization.
 */
package com.talretix.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape and field
 * changes alter it.
 */
public class S_BeanShangHuYouHuiQuan implements Serializable{
	public String endTime;
	public String price;//数字券面额
	public String num;//领取次数
	public String type;
	public String mdName;
	public String id;
	public String createTime;
	public String createUser;
	public String startTime;
	public String householdId;
	public String shopId;
	public String digitalCouponName;//数字券名称
	public String digitalCouponDesc;
	public String img;//背景
	public String endTimeF;
	public String modifyUser;
	public String modifyTime;
	public String startTimeF;
	public String status;
	
}
