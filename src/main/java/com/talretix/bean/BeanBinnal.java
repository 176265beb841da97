/*
 * Serializable holder for one banner or ad record. All fields are public strings that callers read
 * and assign directly. BinnalParcelable carries lists of these records between components.
 */
package com.talretix.bean;

import java.io.Serializable;

public class BeanBinnal implements Serializable {
    private static final long serialVersionUID = 2041133541862679802L;
    public String id;
    public String createUser;
    public String createTime;
    public String modifyUser;
    public String modifyTime;
    public String status;
    public String imgName;
    public String imgUrl;
    public String imgClickUrl;
    public String type;
    public String targetId;
    public String adName;
    /**
     * adImg and adBigImg start with the same default image address, so a record whose image fields
     * are never assigned still has an image to load.
     */
    public String adImg = "http://img0.bdstatic.com/img/image/65cf597d22fb0a2d70584d9834ceec551408350929.jpg";
    public String adBigImg = "http://img0.bdstatic.com/img/image/65cf597d22fb0a2d70584d9834ceec551408350929.jpg";
    public String adUrl;
    public String adPlace;
    public String adDesc;
    public String P_Name;
    public String P_Imageurl;
    public String bigImgUrl;
    public String P_goto_url;
}
