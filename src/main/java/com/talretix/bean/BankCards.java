package com.talretix.bean;

import java.io.Serializable;

/**
 * <p>Title: BankCards</p>
 * <p>Description: 银行卡信息</p>
 */
public class BankCards implements Serializable{
	/**
	 * Fixed serialization id. Keep it while fields change compatibly so stored card objects still
	 * deserialize.
	 */
	private static final long serialVersionUID = 7851819122739483370L;
	
	public String id; // ID
	
	public String userId; // 用户ID
	
	public String bankNo; // 卡号
	
	public String bankOpenName; // 银行名称
	
	public String bankOpenUsername; // 开户人
	
	public String city; // 开户地
	
	public String validDate; // 有效期
	
	public String cvv2; // 信用验证码
	 
	public String genre; // 卡类型
	
}
