/*
 * Pairs a broker id with an entrusted house id. Both are ints, so an unset id is sent as 0 instead
 * of being left out.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class ChuShouParam extends BaseHttpParam {
	private int broker_id;
	private int entrusts_house_id;

	public int getBroker_id() {
		return broker_id;
	}

	public void setBroker_id(int broker_id) {
		this.broker_id = broker_id;
	}

	public int getEntrusts_house_id() {
		return entrusts_house_id;
	}

	public void setEntrusts_house_id(int entrusts_house_id) {
		this.entrusts_house_id = entrusts_house_id;
	}
}
