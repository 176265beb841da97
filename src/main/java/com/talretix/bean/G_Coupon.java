/*
 * Serializable coupon record whose private string fields are exposed by plain getters and setters.
 * Start time, end time and the validity description are kept as separate strings, and no date
 * parsing or range checking happens here. Usage state appears twice, as isstate and status, and
 * the class never links the two.
 */
package com.talretix.bean;

import java.io.Serializable;

public class G_Coupon implements Serializable
{
    /**
     * Changing this id makes previously serialized coupons unreadable.
     */
    private static final long serialVersionUID = -3408896864567417716L;
    private String validDesc;// 有效期描述
    private String digitalCouponNo;// 优惠券编号
    private String digitalCouponName;// 优惠券名称
    private String digitalCouponDesc;// 优惠券描述
    /**
     * Times are raw strings; any ordering or expiry test must parse them elsewhere.
     */
    private String startTime;// 优惠券开始时间
    private String endTime;// 优惠券结束时间
    private String householdId;// 系统园区ID
    private String householdName;// 园区名称
    private String shopId;// 店铺id
    private String shopname;// 店铺名称
    private String logo;// 标志图片
    /**
     * Stored independently of status; setting one never updates the other.
     */
    private String isstate;// 是否使用
    private String status;
    private String type;// 优惠券类型

    /**
     * All accessors here pass values through unchanged, including null.
     */
    public String getValidDesc()
    {
        return validDesc;
    }

    public void setValidDesc(String validDesc)
    {
        this.validDesc = validDesc;
    }

    public String getDigitalCouponNo()
    {
        return digitalCouponNo;
    }

    public void setDigitalCouponNo(String digitalCouponNo)
    {
        this.digitalCouponNo = digitalCouponNo;
    }

    public String getDigitalCouponName()
    {
        return digitalCouponName;
    }

    public void setDigitalCouponName(String digitalCouponName)
    {
        this.digitalCouponName = digitalCouponName;
    }

    public String getDigitalCouponDesc()
    {
        return digitalCouponDesc;
    }

    public void setDigitalCouponDesc(String digitalCouponDesc)
    {
        this.digitalCouponDesc = digitalCouponDesc;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public String getHouseholdId()
    {
        return householdId;
    }

    public void setHouseholdId(String householdId)
    {
        this.householdId = householdId;
    }

    public String getHouseholdName()
    {
        return householdName;
    }

    public void setHouseholdName(String householdName)
    {
        this.householdName = householdName;
    }

    public String getShopId()
    {
        return shopId;
    }

    public void setShopId(String shopId)
    {
        this.shopId = shopId;
    }

    public String getShopname()
    {
        return shopname;
    }

    public void setShopname(String shopname)
    {
        this.shopname = shopname;
    }

    public String getLogo()
    {
        return logo;
    }

    public void setLogo(String logo)
    {
        this.logo = logo;
    }

    public String getIsstate()
    {
        return isstate;
    }

    public void setIsstate(String isstate)
    {
        this.isstate = isstate;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * type is not restricted to any set of values by this class.
     */
    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
