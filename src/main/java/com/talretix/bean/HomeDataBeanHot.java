/*
 * Holds one featured goods entry for the home page. Its fields are public and the accessors read
 * and write them too, so both routes see the same value.
 */
package com.talretix.bean;

public class HomeDataBeanHot {
	public String id;// 商品id
	public String classifyName;// 热门分类名字
	public String goodsName;// 热门商品品名 
	/**
	 * The two price fields are separate strings and neither is derived from the other. A caller
	 * showing a price must handle either one being null or non-numeric.
	 */
	public String priceMoney;// 热门商品 仅虎币 单位个
	public String priceRmb;// 热门商品 仅RMB 
	public String logo;// 热门商品 logo
	public String supplyer;//供应商 
	
	public String getClassifyName() {
		return classifyName;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public String getId() {
		return id;
	}
	public String getLogo() {
		return logo;
	}
	public String getPriceMoney() {
		return priceMoney;
	}
	public String getPriceRmb() {
		return priceRmb;
	}
	
	public String getSupplyer() {
		return supplyer;
	}
	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setPriceMoney(String priceMoney) {
		this.priceMoney = priceMoney;
	}
	public void setPriceRmb(String priceRmb) {
		this.priceRmb = priceRmb;
	}
	
	public void setSupplyer(String supplyer) {
		this.supplyer = supplyer;
	}
	
}
