/*
 * Two int ids, a user and a live record; each unset id is sent as 0.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class BannedToPostParam extends BaseHttpParam {
	private int app_uid;
	private int live_record_id;

	public int getApp_uid() {
		return app_uid;
	}

	public void setApp_uid(int app_uid) {
		this.app_uid = app_uid;
	}

	public int getLive_record_id() {
		return live_record_id;
	}

	public void setLive_record_id(int live_record_id) {
		this.live_record_id = live_record_id;
	}
}
