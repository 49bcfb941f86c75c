/*
 * Single int return_id; an unset object serializes as {"return_id":0}.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class BNOrderInfoParam extends BaseHttpParam {
	private int return_id;

	public int getReturn_id() {
		return return_id;
	}

	public void setReturn_id(int return_id) {
		this.return_id = return_id;
	}

}
