/*
 * Two int ids, a waiting id and a client id. Both default to 0, so they always appear in the JSON
 * even when never set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class CancelcomeLiveParam extends BaseHttpParam {
	private int invite_house_waiting_id;
	private int client_uid;

	public int getInvite_house_waiting_id() {
		return invite_house_waiting_id;
	}

	public void setInvite_house_waiting_id(int invite_house_waiting_id) {
		this.invite_house_waiting_id = invite_house_waiting_id;
	}

	public int getClient_uid() {
		return client_uid;
	}

	public void setClient_uid(int client_uid) {
		this.client_uid = client_uid;
	}
}
