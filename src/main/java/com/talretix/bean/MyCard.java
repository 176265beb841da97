/*
 * Holds a card number and status as Strings; the no-argument constructor leaves both null.
 */
package com.talretix.bean;

public class MyCard {
	
	public String prepaidCardNo;//充值卡卡号
	public String cardStatus;//充值卡状态
	public MyCard(){}
	public MyCard(String prepaidCardNo, String cardStatus) {
		super();
		this.prepaidCardNo = prepaidCardNo;
		this.cardStatus = cardStatus;
	}
	
}
