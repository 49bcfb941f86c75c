/*
 * One public string id; while it is null the JSON is {}.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class CancleInviteParam extends BaseHttpParam {
	public String invite_house_id;

}
