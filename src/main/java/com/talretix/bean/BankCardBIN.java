package com.talretix.bean;

import java.io.Serializable;

/**
 * <p>Title: BankCardBIN</p>
 * <p>Description: 银联卡信息</p>
 */
public class BankCardBIN implements Serializable{
	/**
	 * Fixed serialization id. Changing it stops older serialized card BIN data from being read
	 * back.
	 */
	private static final long serialVersionUID = 7851819122739483370L;
	
	public String id; // ID
	
	public String bank_id; // 银行ID
	
	public String bank_name; // 银行名称
	
	public String bin_digits; // 位数
	
	public String card_bin; // 卡BIN
	
	public String card_type; // 银行卡类型
	
	public String card_digits; // 银行卡位数
	
	public String card_name; // 银行卡类型名称
	
	public String demo; // 描述
}
