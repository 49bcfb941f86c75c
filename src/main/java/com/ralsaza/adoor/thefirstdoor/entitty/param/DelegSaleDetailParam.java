/*
 * Four public strings set directly; reward stays text, not a number.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class DelegSaleDetailParam extends BaseHttpParam {
	public String entrusts_house_id;
	public String reward_type;
	public String reward;
	public String remark;
}
