/*
 * Carries one group message as mutable String fields: the message's own id, title, text, time and
 * precard, plus the order group and the hub group marked by the existing comments. All fields
 * start as null and only the setters fill them. A reader must therefore expect null for any group
 * the sender did not set.
 */
package com.talretix.bean;

//群消息对象
public class G_Message {
	private String id;
	private String title;
	private String messageText;
	private String time;
    private String precard;
  //订单信息
    private String orderId;
    /**
     * Amount and time are kept as text exactly as set; nothing converts or checks them.
     */
    private String orderAmount;
    private String orderUserId;
    private String orderShopId;
    private String orderTime;
  //虎币信息
    private String hub;
    /**
     * The balance is stored separately from hub and is never computed from it here.
     */
    private String hubBalance;
    public String getHub() {
		return hub;
	}
	public void setHub(String hub) {
		this.hub = hub;
	}
	public String getHubBalance() {
		return hubBalance;
	}
	public void setHubBalance(String hubBalance) {
		this.hubBalance = hubBalance;
	}
	public String getId() {
		return id;
	}
	public String getMessageText() {
		return messageText;
	}
	public String getOrderAmount() {
		return orderAmount;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrderShopId() {
		return orderShopId;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public String getOrderUserId() {
		return orderUserId;
	}
	public String getPrecard() {
		return precard;
	}
	public String getTime() {
		return time;
	}
	public String getTitle() {
		return title;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}
	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderShopId(String orderShopId) {
		this.orderShopId = orderShopId;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public void setOrderUserId(String orderUserId) {
		this.orderUserId = orderUserId;
	}
	public void setPrecard(String precard) {
		this.precard = precard;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
