package com.talretix.bean;

/**
 * retCode is text, so compare it as a String, not as a number.
 */
public class Yhj {
	public String retCode;//返回编码
	public String orderId;//支付时订单号
	public String retMsg;//返回msg
}
