/*
 * Two public string ids, set directly with no accessors.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class DelegOperateParam extends BaseHttpParam{
	public String broker_id;    // Broker：发起间易操作的经纪人id Client：发起约见看房操作的经纪人id
	public String entrusts_house_id;
}
