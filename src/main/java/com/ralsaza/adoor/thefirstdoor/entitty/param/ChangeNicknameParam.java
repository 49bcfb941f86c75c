/*
 * A friend id and a note name; the int id is always sent, while the name is sent only when
 * non-null.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class ChangeNicknameParam extends BaseHttpParam {
	private int friend_id;
	private String note_name;

	public int getFriend_id() {
		return friend_id;
	}

	public void setFriend_id(int friend_id) {
		this.friend_id = friend_id;
	}

	public String getNote_name() {
		return note_name;
	}

	public void setNote_name(String note_name) {
		this.note_name = note_name;
	}
}
