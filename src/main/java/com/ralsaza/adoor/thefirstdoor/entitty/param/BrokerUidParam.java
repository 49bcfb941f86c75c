/*
 * Holds a single broker id as an int, sent as 0 if never set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

/**
 *经纪人id
 */

public class BrokerUidParam extends BaseHttpParam {
	private int broker_uid;

	public int getBroker_uid() {
		return broker_uid;
	}

	public void setBroker_uid(int broker_uid) {
		this.broker_uid = broker_uid;
	}
}
