/*
 * Serializable delivery address record with private string fields behind plain getters and
 * setters. isDefault stays a string and is never interpreted here. A separate isChecked flag,
 * public and also exposed by accessors, holds a boolean selection state next to the address data.
 */
package com.talretix.bean;

import java.io.Serializable;

/**
 * 收货地址
 * 
 */
public class G_Address implements Serializable
{
    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable; changing it makes them
     * fail to deserialize.
     */
    private static final long serialVersionUID = -8812609334362845593L;
    private String id;// ID
    private String userId;// 用户id
    private String goodsReceiveName;// 收货人姓名
    private String goodsReceiveAddress;// 收货人地址
    private String linkName;// 联系人姓名
    private String linkTel;// 联系人电话
    private String linkZipCode;// 邮政编码
    /**
     * Stored as a raw string; this class never converts it to a boolean.
     */
    private String isDefault;// 是否为默认收货地址
    private String createUser;// 创建人
    private String createTime;// 创建时间
    private String modifyUser;// 修改人
    private String modifyTime;// 修改时间

    /**
     * The accessors only read or assign their field, with no checks and no copying.
     */
    public String getIsDefault()
    {
        return isDefault;
    }

    public void setIsDefault(String isDefault)
    {
        this.isDefault = isDefault;
    }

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

    public String getGoodsReceiveName()
    {
        return goodsReceiveName;
    }

    public void setGoodsReceiveName(String goodsReceiveName)
    {
        this.goodsReceiveName = goodsReceiveName;
    }

    public String getGoodsReceiveAddress()
    {
        return goodsReceiveAddress;
    }

    public void setGoodsReceiveAddress(String goodsReceiveAddress)
    {
        this.goodsReceiveAddress = goodsReceiveAddress;
    }

    public String getLinkName()
    {
        return linkName;
    }

    public void setLinkName(String linkName)
    {
        this.linkName = linkName;
    }

    public String getLinkTel()
    {
        return linkTel;
    }

    public void setLinkTel(String linkTel)
    {
        this.linkTel = linkTel;
    }

    public String getLinkZipCode()
    {
        return linkZipCode;
    }

    public void setLinkZipCode(String linkZipCode)
    {
        this.linkZipCode = linkZipCode;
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

    /**
     * Public and serialized along with the address fields; it starts false until setChecked or a
     * direct assignment changes it.
     */
    public boolean isChecked;

    /**
     * Returns the same value as the public field, since both paths touch one variable.
     */
    public boolean isChecked()
    {
        return isChecked;
    }

    public void setChecked(boolean isChecked)
    {
        this.isChecked = isChecked;
    }

}
