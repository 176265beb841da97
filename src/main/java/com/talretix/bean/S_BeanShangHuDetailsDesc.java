/*
 * Plain holder for one merchant's profile: contact details, licence and certificate numbers,
 * scores and classification, all public Strings with no validation, null until assigned.
 */
package com.talretix.bean;

public class S_BeanShangHuDetailsDesc {
	public String householdClassifyName;//商户分类名称
	public String householdClassifyId;//商户分类ID 
	public String tags;
	public String createUser;
	public String logo;
	public String linkMail;//联系人邮箱
	public String linkMobile;//联系人电话
	public String link;//联系人
	public String taxRegCertificateNum;//税务登记证号
	public String householdName;//商户名称
	public String star;//商户星级
	public String householdDesc;//商户描述
	public String bdId;
	/**
	 * avgScore and totalAvgScore are separate fields; nothing here derives one from the other or
	 * keeps them in step.
	 */
	public String avgScore;
	public String invitationCode;
	public String modifyTime;
	public String corporateIdcard;//法人身份证号
	public String createTime;
	public String modifyUser;
	public String businessLicense;//营业执照
	public String businessLicenseNum;//营业执照号
	public String taxRegCertificate;//税务登记证
	public String circleId;
	public String organizationCode;//组织机构代码证
	public String householdNo;//商户编号
	public String organizationCodeNum;
	public String id;
	public String totalAvgScore;
	
}
