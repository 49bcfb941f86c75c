/*
 * Five public string fields; any left null are omitted from the Gson JSON.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class AcceptLiveParam extends BaseHttpParam {
	public String invite_house_waiting_id;
	public String house_id;
	public String remark;
	public String reward;
	public String reward_type;
}
