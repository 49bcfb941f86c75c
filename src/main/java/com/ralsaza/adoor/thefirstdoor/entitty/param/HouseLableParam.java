/*
 * One public house_type string, set directly.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class HouseLableParam extends BaseHttpParam {

	/**
	 * house_type : new_house
	 */

	public  String house_type;
}
