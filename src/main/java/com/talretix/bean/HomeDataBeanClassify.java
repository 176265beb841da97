/*
 * Holds one home-page category entry. Its four fields are public and also have getters and
 * setters, so either route reads and writes the same value.
 */
package com.talretix.bean;

public class HomeDataBeanClassify {
	public String id;// 热门分类id
	public String classifyName;// 热门分类名字
	/**
	 * Kept as a String; compare numerically only after parsing.
	 */
	public String classifyNum;// 热门分类指标
	public String homePageImg;// 热门分类图片URL
	
	
	
	public String getClassifyName() {
		return classifyName;
	}
	public String getClassifyNum() {
		return classifyNum;
	}
	public String getHomePageImg() {
		return homePageImg;
	}
	public String getId() {
		return id;
	}
	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}
	public void setClassifyNum(String classifyNum) {
		this.classifyNum = classifyNum;
	}
	public void setHomePageImg(String homePageImg) {
		this.homePageImg = homePageImg;
	}
	public void setId(String id) {
		this.id = id;
	}
	
}
