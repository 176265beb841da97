package com.talretix.bean;

/**
 * orderRmb and orderScale are Strings and must be parsed before any arithmetic.
 */
public class PaymentHistoryOnLine {
	
	public String orderDesc;//描述
	public String id;
	public String orderNo;//订单id
	public String orderRmb;//赠送胡币
	public String orderType;//订单类型
	public String orderTime;//下单时间
	public String orderScale;
}
