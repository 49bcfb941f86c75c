/*
 * Two int ids and a boolean flag, each with a getter and setter.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

/**
 *关注房源实体类
 */

public class BNAttentionHouseParam extends BaseHttpParam {
	private int live_record_id;
	private int house_id;
	/**
	 * Defaults to false and, like the two int ids at 0, is always written, so an untouched object
	 * still produces all three keys.
	 */
	private boolean followed;

	public boolean isFollowed() {
		return followed;
	}

	public void setFollowed(boolean followed) {
		this.followed = followed;
	}

	public int getHouse_id() {
		return house_id;
	}

	public void setHouse_id(int house_id) {
		this.house_id = house_id;
	}

	public int getLive_record_id() {
		return live_record_id;
	}

	public void setLive_record_id(int live_record_id) {
		this.live_record_id = live_record_id;
	}


}
