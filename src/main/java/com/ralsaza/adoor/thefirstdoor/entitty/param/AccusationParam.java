/*
 * Holds a live record id as a string and a reported user id as an int, each behind a getter and
 * setter.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

/**
 *举报消息实体类
 */

public class AccusationParam extends BaseHttpParam {
	private String live_record_id;

	public String getLive_record_id() {
		return live_record_id;
	}

	public void setLive_record_id(String live_record_id) {
		this.live_record_id = live_record_id;
	}

	/**
	 * An int, so it defaults to 0 and is always written to the JSON, unlike an unset
	 * live_record_id, which is left out.
	 */
	private int report_uid;

	public int getReport_uid() {
		return report_uid;
	}

	public void setReport_uid(int report_uid) {
		this.report_uid = report_uid;
	}

}
