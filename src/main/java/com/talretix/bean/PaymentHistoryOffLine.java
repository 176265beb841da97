/*
 * Offline payment record holder; all four fields are public Strings.
 */
package com.talretix.bean;

public class PaymentHistoryOffLine {
	public String orderAmountStr;
	public String timeDate;
	public String id;
	public String storeMemberNo;
}
