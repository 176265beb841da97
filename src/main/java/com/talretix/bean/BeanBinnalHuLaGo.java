/*
 * Plain holder of public string fields for one banner image record, without the ad fields or
 * serialization that BeanBinnal has.
 */
package com.talretix.bean;

public class BeanBinnalHuLaGo {
    public String id;
    public String createUser;
    public String createTime;
    public String modifyUser;
    public String modifyTime;
    public String imgName;
    public String imgUrl;
    public String imgClickUrl;
    public String type;
    public String targetId;
}
