/*
 * Plain holder for one row of the friends or chat_friends tables, one field per column, filled and
 * read by DBDao.
 */
package com.ralsaza.adoor.thefirstdoor.db;

public class User {
	/**
	 * Autoincrement key assigned by SQLite; DBDao reads it back but never writes it, so setting it
	 * has no effect on saves.
	 */
	private int uid;
	private String unikename;
	private String usex;
	private String ulastmessage;
	/**
	 * Lookup key for every find, update and delete in DBDao; uuuid is a separate column with no
	 * role in lookups.
	 */
	private String uuid;
	private String ulevel;
	private String umessagetype;
	private String uavatar;
	private String uobjname;

	public String getUuuid() {
		return uuuid;
	}

	public void setUuuid(String uuuid) {
		this.uuuid = uuuid;
	}

	/**
	 * Declared after its accessors, but stored in its own uuuid column like the other fields.
	 */
	private String uuuid;

	public String getUavatar() {
		return uavatar;
	}

	public void setUavatar(String uavatar) {
		this.uavatar = uavatar;
	}

	public String getUobjname() {
		return uobjname;
	}

	public void setUobjname(String uobjname) {
		this.uobjname = uobjname;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getUnikename() {
		return unikename;
	}

	public void setUnikename(String unikename) {
		this.unikename = unikename;
	}

	public String getUsex() {
		return usex;
	}

	public void setUsex(String usex) {
		this.usex = usex;
	}

	public String getUlastmessage() {
		return ulastmessage;
	}

	public void setUlastmessage(String ulastmessage) {
		this.ulastmessage = ulastmessage;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getUlevel() {
		return ulevel;
	}

	public void setUlevel(String ulevel) {
		this.ulevel = ulevel;
	}

	public String getUmessagetype() {
		return umessagetype;
	}

	public void setUmessagetype(String umessagetype) {
		this.umessagetype = umessagetype;
	}

	/**
	 * Lists every field including uid, with strings in single quotes, so a null string field
	 * prints as 'null'.
	 */
	@Override
	public String toString() {
		return "User{" +
				"uid=" + uid +
				", unikename='" + unikename + '\'' +
				", usex='" + usex + '\'' +
				", ulastmessage='" + ulastmessage + '\'' +
				", uuid='" + uuid + '\'' +
				", ulevel='" + ulevel + '\'' +
				", umessagetype='" + umessagetype + '\'' +
				", uavatar='" + uavatar + '\'' +
				", uobjname='" + uobjname + '\'' +
				", uuuid='" + uuuid + '\'' +
				'}';
	}
}
