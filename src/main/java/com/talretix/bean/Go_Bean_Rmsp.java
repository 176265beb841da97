package com.talretix.bean;

/**
 * Public fields only, all Strings. discount and the prices are not parsed here.
 */
public class Go_Bean_Rmsp {
	public String goods_logo;// 商品logo
	public String goodDesc;// 商品描述
	public String goods_rmb;// 商品人民币
	public String price_old;// 商品旧价格
	public String discount;// 打几折
	public String goods_hubi;// 商品虎币
	public String goodsName;// 商品名字
	public String goodsImageUrl;// 人气排行榜商品单图展示地址
	public String goods_star_num;// 商品星级
	public String goods_id;// 商品id
}
