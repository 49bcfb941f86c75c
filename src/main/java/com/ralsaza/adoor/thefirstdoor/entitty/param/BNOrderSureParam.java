/*
 * Wraps one int id; left unset, it is sent as 0 rather than omitted.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class BNOrderSureParam extends BaseHttpParam {
	private int house_preorder_id;

	public int getHouse_preorder_id() {
		return house_preorder_id;
	}

	public void setHouse_preorder_id(int house_preorder_id) {
		this.house_preorder_id = house_preorder_id;
	}

}
