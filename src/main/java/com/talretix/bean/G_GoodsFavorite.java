/*
 * Holds one favorited goods record as plain text fields, each with a getter and setter, so a
 * caller fills it field by field and reads it back. It also serves as the goods object inside
 * G_SubOrder. Every value is a String, prices and timestamps included, so any parsing or
 * arithmetic happens in the caller. Nothing here checks format, range or null. The class is
 * Serializable, and serializing a G_SubOrder carries this object along with it.
 */
package com.talretix.bean;

import java.io.Serializable;

/**
 * 收藏列表-商品对象
 * 
 */
public class G_GoodsFavorite implements Serializable {
	/**
	 * Fixed stream identifier. If it changes, instances serialized under the old value fail to
	 * deserialize with InvalidClassException, so keep it when adding or removing fields.
	 */
	private static final long serialVersionUID = -9045141631797024477L;
	private String id;
	private String thirdPartyNo;
	private String goodsNo;
	private String goodsName;
	private String goodsDesc;
	private String supplyType;
	private String createUser;
	private String manufacturer;
	private String supplyer;
	/**
	 * The four price fields below are independent strings and no setter derives one from another.
	 * A caller that updates one price must set any related price itself.
	 */
	private String priceCost;
	private String priceSale;
	private String priceMoney;
	private String priceRmb;
	private String createTime;
	private String modifyTime;
	private String modifyUser;
	private String goodsImg;
	private String goodsStatus;
	private String goodsClassifyId;
	private String classifyName;
	private String shopId;
	private String shopName;
	private String collectId;// 用户收藏id

	/**
	 * Static accessor that returns the stream identifier constant; it has no effect on
	 * serialization itself.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public String getCollectId() {
		return collectId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateUser() {
		return createUser;
	}

	public String getGoodsClassifyId() {
		return goodsClassifyId;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public String getGoodsImg() {
		return goodsImg;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public String getGoodsStatus() {
		return goodsStatus;
	}

	public String getId() {
		return id;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	public String getPriceCost() {
		return priceCost;
	}

	public String getPriceMoney() {
		return priceMoney;
	}

	public String getPriceRmb() {
		return priceRmb;
	}

	public String getPriceSale() {
		return priceSale;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getSupplyType() {
		return supplyType;
	}

	public String getSupplyer() {
		return supplyer;
	}

	public String getThirdPartyNo() {
		return thirdPartyNo;
	}

	/**
	 * Setters assign the argument as given, so passing null clears the field and the matching
	 * getter then returns null; no setter touches any other field.
	 */
	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	public void setCollectId(String collectId) {
		this.collectId = collectId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setGoodsClassifyId(String goodsClassifyId) {
		this.goodsClassifyId = goodsClassifyId;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public void setGoodsStatus(String goodsStatus) {
		this.goodsStatus = goodsStatus;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public void setPriceCost(String priceCost) {
		this.priceCost = priceCost;
	}

	public void setPriceMoney(String priceMoney) {
		this.priceMoney = priceMoney;
	}

	public void setPriceRmb(String priceRmb) {
		this.priceRmb = priceRmb;
	}

	public void setPriceSale(String priceSale) {
		this.priceSale = priceSale;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setSupplyType(String supplyType) {
		this.supplyType = supplyType;
	}

	public void setSupplyer(String supplyer) {
		this.supplyer = supplyer;
	}

	public void setThirdPartyNo(String thirdPartyNo) {
		this.thirdPartyNo = thirdPartyNo;
	}
}
