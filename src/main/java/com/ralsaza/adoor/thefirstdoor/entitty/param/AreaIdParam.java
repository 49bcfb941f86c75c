/*
 * One public string id; if it stays null the JSON is just {}.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class AreaIdParam extends BaseHttpParam {
	public String id;// 小区id

}
