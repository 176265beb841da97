/*
 * Holds one business-circle record as public string fields, exposed a second time through plain
 * getters and setters. Because the fields are public, direct access and the accessors always read
 * and write the same values. No value is parsed or checked, so radius and mapPlace stay as the raw
 * strings they were given.
 */
package com.talretix.bean;

public class BeanCircleInfo {
    public String id;
    public String circleName;
    public String city;
    public String circleDesc;
    public String mapPlace;
    /**
     * Kept as a string, so any numeric use must parse it first.
     */
    public String radius;
    public String createTime;
    public String createUser;
    public String modifyTime;
    public String modifyUser;

    /**
     * Each getter returns its field unchanged and each setter only assigns it, with no validation
     * or copying.
     */
    public String getId() {
        return id;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCity() {
        return city;
    }

    public String getCircleDesc() {
        return circleDesc;
    }

    public String getMapPlace() {
        return mapPlace;
    }

    public String getRadius() {
        return radius;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    /**
     * Setters accept null and empty strings without complaint.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCircleDesc(String circleDesc) {
        this.circleDesc = circleDesc;
    }

    public void setMapPlace(String mapPlace) {
        this.mapPlace = mapPlace;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

}
