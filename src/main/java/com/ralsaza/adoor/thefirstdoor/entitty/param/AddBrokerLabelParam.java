/*
 * Two int ids plus a list of remark strings; the list field is declared after its accessors, which
 * has no effect on how it is serialized.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

import java.util.List;

/**
 *经纪人标签
 */

public class AddBrokerLabelParam extends BaseHttpParam {
	private int relation_id;
	private int broker_uid;

	public int getRelation_id() {
		return relation_id;
	}

	public void setRelation_id(int relation_id) {
		this.relation_id = relation_id;
	}

	public int getBroker_uid() {
		return broker_uid;
	}

	public void setBroker_uid(int broker_uid) {
		this.broker_uid = broker_uid;
	}

	public List<String> getRemark() {
		return remark;
	}

	public void setRemark(List<String> remark) {
		this.remark = remark;
	}

	/**
	 * Gson writes this as a JSON array, e.g. ["a","b"], and drops the key entirely while the list
	 * is null.
	 */
	private List<String> remark;

}
