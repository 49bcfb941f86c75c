/*
 * Five private string fields behind plain getters and setters. Gson reads the fields directly, so
 * the accessors matter only to Java callers, and renaming a field changes its JSON key.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

/**
 * 描述：关注接口
 */

public class AttentionParam extends BaseHttpParam {
	/**
	 * Stored as text rather than a boolean or int; whatever string the caller sets is sent
	 * unchanged.
	 */
	private String follow_sta;
	private String follow_type;
	private String live_record_id;
	private String broker_uid;
	private String house_id;

	public String getFollow_sta() {
		return follow_sta;
	}

	public void setFollow_sta(String follow_sta) {
		this.follow_sta = follow_sta;
	}

	public String getFollow_type() {
		return follow_type;
	}

	public void setFollow_type(String follow_type) {
		this.follow_type = follow_type;
	}

	public String getLive_record_id() {
		return live_record_id;
	}

	public void setLive_record_id(String live_record_id) {
		this.live_record_id = live_record_id;
	}

	public String getBroker_uid() {
		return broker_uid;
	}

	public void setBroker_uid(String broker_uid) {
		this.broker_uid = broker_uid;
	}

	public String getHouse_id() {
		return house_id;
	}

	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}
}
