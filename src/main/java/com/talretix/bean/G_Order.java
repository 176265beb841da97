/*
 * Models one order as String header fields plus a list of G_SubOrder entries, each of which
 * carries its own goods object. The list is stored and returned by reference, so changes a caller
 * makes to it after setSubOrders, or through getSubOrders, show up in this order. Serializing an
 * order also serializes that list and every sub-order in it. The list implementation and its
 * elements must therefore be serializable.
 */
package com.talretix.bean;

import java.io.Serializable;
import java.util.List;

public class G_Order implements Serializable {
	private static final long serialVersionUID = 3481850808474716758L;
	private String orderId;
	private String orderNo;
	private String userId;
	private String orderAmount;// 订单金额
	private String orderStatus;// 订单状态

	private String transportCharge;// 运输费
	/**
	 * A plain string, separate from the goods objects held in subOrders; neither is derived from
	 * the other.
	 */
	private String orderGoods;// 订单商品
	private List<G_SubOrder> subOrders;// 订单内容
	private String orderTime;
	private String orderCallCoin;// 订单可得虎币
	public String getOrderAmount() {
		return orderAmount;
	}

	public String getOrderCallCoin() {
		return orderCallCoin;
	}

	public String getOrderGoods() {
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

	public List<G_SubOrder> getSubOrders() {
		return subOrders;
	}

	public String getTransportCharge() {
		return transportCharge;
	}

	public String getUserId() {
		return userId;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setOrderCallCoin(String orderCallCoin) {
		this.orderCallCoin = orderCallCoin;
	}

	public void setOrderGoods(String orderGoods) {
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

	public void setSubOrders(List<G_SubOrder> subOrders) {
		this.subOrders = subOrders;
	}

	public void setTransportCharge(String transportCharge) {
		this.transportCharge = transportCharge;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
