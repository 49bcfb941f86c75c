/*
 * Carries one live record id as a string behind a getter and setter; it is omitted from the JSON
 * when null.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class CloseOuterLinkParam extends BaseHttpParam {
	private String live_record_id;

	public String getLive_record_id() {
		return live_record_id;
	}

	public void setLive_record_id(String live_record_id) {
		this.live_record_id = live_record_id;
	}
}
