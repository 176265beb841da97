/*
 * Holds one favorited shop as a flat set of String fields, each with a getter and setter, so the
 * whole record is filled and read field by field. Prices, star rating, the per-person figure, the
 * order index and timestamps are all text. Any numeric use means parsing in the caller, and
 * nothing here checks format or null. The class does not implement Serializable. Its favorite
 * accessor is getCollectID, which JavaBeans introspection maps to a property named collectID, not
 * collectId as in G_GoodsFavorite.
 */
package com.talretix.bean;

/**
 * 收藏列表-商家对象
 *
 */
public class G_StoreFavorite {
    /**
     * This is the shop's own key; the favorite entry's key sits separately in collectID.
     */
    private String id;//商家店铺ID

    private String shopname;//商家店铺名

    private String shopaddr;// 商家店铺地址

    /**
     * This phone field and linkmobile below are set independently, and no getter falls back from
     * one to the other.
     */
    private String shoplinkmobile;// 商家联系电话

    private String shoprecommend;// 店铺推荐

    private String linkmobile;// 普通用户店铺联系电话

    private String linkmail;// 普通用户店铺邮件

    private String househouldClassifyId;// 食宿购所属分类

    private String mapAddr;// 地图地址

    private String createUser;// 创建人

    private String createTime;// 创建时间

    /**
     * Held as a String. Sorting these values directly compares text, so "10" orders before "9"
     * unless the caller parses them first.
     */
    private String orderindex;// 序号

    private String logo;// 图标

    private String image;// 图像地址

    private String link;// 第三方链接

    /**
     * workTime and holidayTime are separate strings; nothing here chooses between them.
     */
    private String range;// 范围

    private String status;// 状态

    private String workTime;// 工作时间

    private String holidayTime;// 假日时间

    /**
     * price and originalprice are independent; no discount or difference is computed here.
     */
    private String price;// 单价

    private String originalprice;// 原价

    /**
     * star and perperson are free text like the rest. A caller that needs numbers must parse them
     * and handle null or non-numeric values.
     */
    private String star;// 星级

    private String perperson;// 人均

    /**
     * Stored as one string; any splitting into separate tags is left to the caller.
     */
    private String shopTags;// 商家标签

    private String trafficState;// 交通状况

    private String collectID;// 收藏表ID

    private String circleId;// 商圈Id


    /**
     * The modifier fields are spelled motifyUser and motifyTime, so their accessors are
     * getMotifyUser and getMotifyTime. Name-based mappers must use that spelling.
     */
    private String motifyUser;// 修改人

    private String motifyTime;// 修改时间


    public String getId() {
        return id;
    }

    /**
     * Each setter stores the argument as given, so null clears the field; no setter touches any
     * other field.
     */
    public void setId(String id) {
        this.id = id;
    }


    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }


    public String getShopaddr() {
        return shopaddr;
    }

    public void setShopaddr(String shopaddr) {
        this.shopaddr = shopaddr;
    }


    public String getShoplinkmobile() {
        return shoplinkmobile;
    }

    public void setShoplinkmobile(String shoplinkmobile) {
        this.shoplinkmobile = shoplinkmobile;
    }


    public String getShoprecommend() {
        return shoprecommend;
    }

    public void setShoprecommend(String shoprecommend) {
        this.shoprecommend = shoprecommend;
    }


    public String getLinkmobile() {
        return linkmobile;
    }

    public void setLinkmobile(String linkmobile) {
        this.linkmobile = linkmobile;
    }


    public String getLinkmail() {
        return linkmail;
    }

    public void setLinkmail(String linkmail) {
        this.linkmail = linkmail;
    }


    public String getHousehouldClassifyId() {
        return househouldClassifyId;
    }

    public void setHousehouldClassifyId(String househouldClassifyId) {
        this.househouldClassifyId = househouldClassifyId;
    }


    public String getMapAddr() {
        return mapAddr;
    }

    public void setMapAddr(String mapAddr) {
        this.mapAddr = mapAddr;
    }


    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public String getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(String orderindex) {
        this.orderindex = orderindex;
    }


    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }


    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }


    public String getHolidayTime() {
        return holidayTime;
    }

    public void setHolidayTime(String holidayTime) {
        this.holidayTime = holidayTime;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public String getOriginalprice() {
        return originalprice;
    }

    public void setOriginalprice(String originalprice) {
        this.originalprice = originalprice;
    }


    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }


    public String getPerperson() {
        return perperson;
    }

    public void setPerperson(String perperson) {
        this.perperson = perperson;
    }


    public String getShopTags() {
        return shopTags;
    }

    public void setShopTags(String shopTags) {
        this.shopTags = shopTags;
    }


    public String getTrafficState() {
        return trafficState;
    }

    public void setTrafficState(String trafficState) {
        this.trafficState = trafficState;
    }


    public String getCollectID() {
        return collectID;
    }

    public void setCollectID(String collectID) {
        this.collectID = collectID;
    }


    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getMotifyUser() {
        return motifyUser;
    }

    public void setMotifyUser(String motifyUser) {
        this.motifyUser = motifyUser;
    }

    public String getMotifyTime() {
        return motifyTime;
    }

    public void setMotifyTime(String motifyTime) {
        this.motifyTime = motifyTime;
    }

}
