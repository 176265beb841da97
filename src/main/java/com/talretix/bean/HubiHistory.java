/*
 * Plain holder for one hubi history entry; amounts, counts and times are all public Strings with
 * no parsing or checks, null until assigned.
 */
package com.talretix.bean;

public class HubiHistory {
	public String id;
	public String householdName;//商户名称
	public String modifyUser;
	public String hubiNum;//胡币数量
	public String shopping;//消费状态
	public String operationTime;//操作时间
	public String createDate;
	public String orderNum;//订单编号
	public String shoppMoney;//消费金额
	public String descrip;//描述
	public String createUser;
	public String userId;
	public String operateType;//操作类型
	public String modifyTime;
	public String memberNo;
	public String createTime;
}
