/*
 * Holds one business-circle record as public strings, with the same fields as BeanCircleInfo plus
 * lng and lat.
 */
package com.talretix.bean;

/**
 * 商圈信息
 * 
 */
public class BeanShangquan
{
    public String id;
    public String circleName;
    public String city;
    public String circleDesc;
    public String mapPlace;
    public String radius;
    public String createTime;
    public String createUser;
    public String modifyTime;
    public String modifyUser;
    /**
     * Coordinates stay as strings and are not parsed here.
     */
    public String lng;
    public String lat;

}
