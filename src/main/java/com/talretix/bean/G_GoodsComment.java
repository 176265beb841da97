/*
 * Serializable record of one product comment: who wrote it, about which product, its text, star
 * count and timestamps. Fields are private and reached only through plain getters and setters that
 * store values unchanged. The comment time is kept in two forms, criticTime and criticStrTime, and
 * no conversion between them happens here, so whoever fills the record must set both.
 */
package com.talretix.bean;

import java.io.Serializable;

/**
 * 
 * 商城商品评论信息
 * 
 */
public class G_GoodsComment implements Serializable
{
    /**
     * A fixed serialVersionUID keeps earlier serialized comments compatible; changing it breaks
     * their deserialization.
     */
    private static final long serialVersionUID = -6316979590496462423L;
    private String id;// ID
    private String userId;// 用户id
    private String criticNickname;// 用户昵称
    private String goodsName;// 商品名称
    private String imgUrl;// 商品图片路径
    private String criticGoodsId;// 商品id
    private String criticContent;// 评论内容
    /**
     * An int with no range check, so it is 0 until set and accepts any value, negative ones
     * included.
     */
    private int starNums;// 星数
    private String createUser;// 创建人
    private String createTime;// 创建时间
    private String modifyUser;// 修改人
    private String modifyTime;// 修改时间
    private String status;// 状态
    /**
     * Holds the raw time; criticStrTime below is a separate field and is not derived from this
     * one.
     */
    private String criticTime;// 评论时间（服务器）
    private String criticStrTime;// 评论时间（客户端显示）

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getCriticNickname()
    {
        return criticNickname;
    }

    public void setCriticNickname(String criticNickname)
    {
        this.criticNickname = criticNickname;
    }

    public String getGoodsName()
    {
        return goodsName;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public String getImgUrl()
    {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    public String getCriticGoodsId()
    {
        return criticGoodsId;
    }

    public void setCriticGoodsId(String criticGoodsId)
    {
        this.criticGoodsId = criticGoodsId;
    }

    public String getCriticContent()
    {
        return criticContent;
    }

    public void setCriticContent(String criticContent)
    {
        this.criticContent = criticContent;
    }

    /**
     * Returns the stored star count; an unset comment reports 0.
     */
    public int getStarNums()
    {
        return starNums;
    }

    /**
     * Any int is accepted; clamping to a valid star range, if needed, must happen before this
     * call.
     */
    public void setStarNums(int starNums)
    {
        this.starNums = starNums;
    }

    public String getCreateUser()
    {
        return createUser;
    }

    public void setCreateUser(String createUser)
    {
        this.createUser = createUser;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public String getModifyUser()
    {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser)
    {
        this.modifyUser = modifyUser;
    }

    public String getModifyTime()
    {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime)
    {
        this.modifyTime = modifyTime;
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
     * Getter and setter pass the time string through untouched, so the display field must be
     * updated separately.
     */
    public String getCriticTime()
    {
        return criticTime;
    }

    public void setCriticTime(String criticTime)
    {
        this.criticTime = criticTime;
    }

    public String getCriticStrTime()
    {
        return criticStrTime;
    }

    /**
     * Only assigns the display string; criticTime is left unchanged.
     */
    public void setCriticStrTime(String criticStrTime)
    {
        this.criticStrTime = criticStrTime;
    }

}
