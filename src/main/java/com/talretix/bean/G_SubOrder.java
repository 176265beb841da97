/*
 * Represents one line of an order, held in G_Order's subOrders. It pairs order header strings with
 * a quantity and a single G_GoodsFavorite as its goods. The goods object is held by reference, so
 * edits made through getOrderGoods affect this sub-order and any other holder of the same object.
 * It is serialized along with its G_Order, so its goods type must stay Serializable.
 */
package com.talretix.bean;

import java.io.Serializable;

/*
 * 订单内容
 */
public class G_SubOrder implements Serializable {
	private static final long serialVersionUID = 1792944431615932910L;
	private String orderId;
	private String orderNo;
	private String userId;
	private String orderAmount;// 订单金额
	private String orderStatus;// 订单状态
	private String transportCharge;// 运输费
	/**
	 * Quantity is text. Any per-line total must be derived by the caller from goodsNum and the
	 * goods' price strings.
	 */
	private String goodsNum;// 商品数量
	private G_GoodsFavorite orderGoods;// 商品数据
	private String orderTime;
	private String orderCallCoin;// 订单可得虎币
	public String getGoodsNum() {
		return goodsNum;
	}

	public String getOrderAmount() {
		return orderAmount;
	}
	public String getOrderCallCoin() {
		return orderCallCoin;
	}

	public G_GoodsFavorite getOrderGoods() {
		return orderGoods;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getTransportCharge() {
		return transportCharge;
	}

	public String getUserId() {
		return userId;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}
	public void setOrderCallCoin(String orderCallCoin) {
		this.orderCallCoin = orderCallCoin;
	}

	public void setOrderGoods(G_GoodsFavorite orderGoods) {
		this.orderGoods = orderGoods;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setTransportCharge(String transportCharge) {
		this.transportCharge = transportCharge;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
