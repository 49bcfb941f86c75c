/*
 * Holds a list of int broker ids.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

import java.util.List;

public class BNIsLivingParam extends BaseHttpParam {
	/**
	 * Serialized as a JSON number array, e.g. [3,7]; omitted while null.
	 */
	private List<Integer> broker_uids;

	public List<Integer> getBroker_uids() {
		return broker_uids;
	}

	public void setBroker_uids(List<Integer> broker_uids) {
		this.broker_uids = broker_uids;
	}


}
