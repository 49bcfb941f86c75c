/*
 * A waiting id, a house name and a broker id, each behind a getter and setter.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

/**
 *邀约直播
 */

public class BNLink extends BaseHttpParam {
	/**
	 * The int ids default to 0 and are still sent, so a caller that forgets one sends 0 instead of
	 * omitting the key.
	 */
	private int invite_house_waiting_id;
	private String house_name;
	private int broker_uid;

	public int getInvite_house_waiting_id() {
		return invite_house_waiting_id;
	}

	public void setInvite_house_waiting_id(int invite_house_waiting_id) {
		this.invite_house_waiting_id = invite_house_waiting_id;
	}

	public String getHouse_name() {
		return house_name;
	}

	public void setHouse_name(String house_name) {
		this.house_name = house_name;
	}

	public int getBroker_uid() {
		return broker_uid;
	}

	public void setBroker_uid(int broker_uid) {
		this.broker_uid = broker_uid;
	}
}
