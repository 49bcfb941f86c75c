/*
 * A public int waiting id and a string click type.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class CallBackParams extends BaseHttpParam {
	public int invite_house_waiting_id;
	//回调类型
	public String click_type;

}
