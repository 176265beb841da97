package com.talretix.bean;

/**
 * 版本信息: the datas of queryVersion. versionNum is the latest version number, minpermVersionNum
 * the lowest one still allowed to run, versionCode its name, url the download address.
 */
public class Version {
	private int versionNum;
	private int minpermVersionNum;
	private String versionCode;
	private String url;

	public int getVersionNum() {
		return versionNum;
	}

	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}

	public int getMinpermVersionNum() {
		return minpermVersionNum;
	}

	public void setMinpermVersionNum(int minpermVersionNum) {
		this.minpermVersionNum = minpermVersionNum;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
