/*
 * Holds a member's profile behind getters and setters; every field is a private String except
 * needSettingPwd, an int. The only logic is in getMemberNickname, which falls back to memberNo
 * when the nickname is null or empty, so callers showing a display name need not check it
 * themselves. Every setter stores its argument unchanged.
 */
package com.talretix.bean;

import android.text.TextUtils;

public class User {
	private String inviteCode; //邀请码
	private String idCard; //身份证号
	private String memberNickname;// 昵称
	/**
	 * An int, unlike the String flags, so it reads as 0 rather than null until set.
	 */
	private int needSettingPwd;
	private String sex;
	private String id;
	private String checkedStatus;//认证状态
	private String memberNo;//用户编号
	private String email;
	/**
	 * Kept as a String, not a boolean; this class gives its values no meaning.
	 */
	private String isLogin;
	private String telNumber;
	private String memberName;
	private String defaultAddr;
	private String isHavaPayPasswd;
	private String pic;
	public String getCheckedStatus() {
		return checkedStatus;
	}
	public String getDefaultAddr() {
		return defaultAddr;
	}
	public String getEmail() {
		return email;
	}
	public String getId() {
		return id;
	}
	public String getIdCard() {
		return idCard;
	}
	public String getInviteCode() {
		return inviteCode;
	}
	public String getIsHavaPayPasswd() {
		return isHavaPayPasswd;
	}
	public String getIsLogin() {
		return isLogin;
	}
	public String getMemberName() {
		return memberName;
	}
	// 昵称为空时以用户编号代替
	public String getMemberNickname() {
		// Example: nickname null or "" with memberNo "M01" returns "M01"; if memberNo is also
		// null, null is returned.
		return TextUtils.isEmpty(memberNickname) ? memberNo : memberNickname;
	}
	public String getMemberNo() {
		return memberNo;
	}
	public int getNeedSettingPwd() {
		return needSettingPwd;
	}
	public String getPic() {
		return pic;
	}
	public String getSex() {
		return sex;
	}
	public String getTelNumber() {
		return telNumber;
	}
	public void setCheckedStatus(String checkedStatus) {
		this.checkedStatus = checkedStatus;
	}
	public void setDefaultAddr(String defaultAddr) {
		this.defaultAddr = defaultAddr;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}
	public void setIsHavaPayPasswd(String isHavaPayPasswd) {
		this.isHavaPayPasswd = isHavaPayPasswd;
	}
	public void setIsLogin(String isLogin) {
		this.isLogin = isLogin;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	/**
	 * Stores the raw value; an empty nickname still reads back as memberNo through the getter.
	 */
	public void setMemberNickname(String memberNickname) {
		this.memberNickname = memberNickname;
	}
	public void setMemberNo(String memberNo) {
		this.memberNo = memberNo;
	}
	public void setNeedSettingPwd(int needSettingPwd) {
		this.needSettingPwd = needSettingPwd;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setTelNumber(String telNumber) {
		this.telNumber = telNumber;
	}
	
	
}
