/*
 * Holds one store review: who wrote it, what it says, when, which shop it belongs to, and three
 * integer scores. Text fields default to null and scores default to 0 until set, so an unset score
 * cannot be told apart from a real zero. Nothing here bounds the scores, and callers fill the two
 * time fields themselves.
 */
package com.talretix.bean;

import java.io.Serializable;

public class G_StoreComment implements Serializable {
	/**
	 * Stream identifier; changing it makes previously serialized reviews unreadable.
	 */
	private static final long serialVersionUID = -5380491210616523065L;
	private String id;
	private String shopname;
	private String logo;
	private String consumptionPerson;/* 消费人 */
	private String criticsContent;/* 评论内容 */
	private String criticsTime;/* 评论时间 */
	/**
	 * Second time field kept beside criticsTime. Neither is computed from the other here, so a
	 * caller that changes one must update the other.
	 */
	private String criticsTimeRender;
	private String doorshopId;
	private String householdId;
	/**
	 * The three score setters accept any int, negatives included, with no range check.
	 */
	private int servicesScore;
	private int qualityScore;
	private int environmentScores;

	public String getConsumptionPerson() {
		return consumptionPerson;
	}

	public String getCriticsContent() {
		return criticsContent;
	}

	public String getCriticsTime() {
		return criticsTime;
	}

	public String getCriticsTimeRender() {
		return criticsTimeRender;
	}

	public String getDoorshopId() {
		return doorshopId;
	}

	public int getEnvironmentScores() {
		return environmentScores;
	}

	public String getHouseholdId() {
		return householdId;
	}

	public String getId() {
		return id;
	}

	public String getLogo() {
		return logo;
	}

	public int getQualityScore() {
		return qualityScore;
	}

	public int getServicesScore() {
		return servicesScore;
	}

	public String getShopname() {
		return shopname;
	}

	public void setConsumptionPerson(String consumptionPerson) {
		this.consumptionPerson = consumptionPerson;
	}

	public void setCriticsContent(String criticsContent) {
		this.criticsContent = criticsContent;
	}

	public void setCriticsTime(String criticsTime) {
		this.criticsTime = criticsTime;
	}

	public void setCriticsTimeRender(String criticsTimeRender) {
		this.criticsTimeRender = criticsTimeRender;
	}

	public void setDoorshopId(String doorshopId) {
		this.doorshopId = doorshopId;
	}

	public void setEnvironmentScores(int environmentScores) {
		this.environmentScores = environmentScores;
	}

	public void setHouseholdId(String householdId) {
		this.householdId = householdId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setQualityScore(int qualityScore) {
		this.qualityScore = qualityScore;
	}

	public void setServicesScore(int servicesScore) {
		this.servicesScore = servicesScore;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}
}
