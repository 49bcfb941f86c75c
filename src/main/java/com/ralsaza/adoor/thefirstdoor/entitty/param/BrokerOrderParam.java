/*
 * Eleven private string fields: project, room, price, area, deposit, return id, user id, contact,
 * hold time and remark. Nine of them have getters and setters. keep_time and remark have setters
 * only, yet Gson still writes them, because it reads fields, not accessors.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

/**
 *经纪人下单
 */

public class BrokerOrderParam extends BaseHttpParam {
	private String project_name;
	private String room_number;
	private String price;
	private String build_area;
	/**
	 * Money is held as text with no parsing or validation here, so "1000" and "1,000" are each
	 * sent exactly as given.
	 */
	private String preorder_money;
	private String return_id;
	private String app_uid;
	private String contact_name;
	private String contact_phone;
	private String keep_time;
	private String remark;

	public String getProject_name() {
		return project_name;
	}

	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}

	public String getRoom_number() {
		return room_number;
	}

	public void setRoom_number(String room_number) {
		this.room_number = room_number;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getBuild_area() {
		return build_area;
	}

	public void setBuild_area(String build_area) {
		this.build_area = build_area;
	}

	public String getPreorder_money() {
		return preorder_money;
	}

	public void setPreorder_money(String preorder_money) {
		this.preorder_money = preorder_money;
	}

	public String getReturn_id() {
		return return_id;
	}

	public void setReturn_id(String return_id) {
		this.return_id = return_id;
	}

	public String getApp_uid() {
		return app_uid;
	}

	public void setApp_uid(String app_uid) {
		this.app_uid = app_uid;
	}

	public String getContact_name() {
		return contact_name;
	}

	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}

	public String getContact_phone() {
		return contact_phone;
	}

	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}

	/**
	 * The only way to set keep_time; no getter reads it back, so its value shows up only in the
	 * serialized JSON.
	 */
	public void setKeep_time(String keep_time) {
		this.keep_time = keep_time;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
