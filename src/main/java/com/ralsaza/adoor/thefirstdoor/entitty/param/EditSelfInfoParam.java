package com.ralsaza.adoor.thefirstdoor.entitty.param;

/**
 * age is a String, so the sample 10 is held as "10".
 */
public class EditSelfInfoParam extends BaseHttpParam {

	/**
	 * avatar : 123456.png
	 * nickname : 乌拉拉
	 * contact_phone :
	 * sex : 男
	 * age : 10
	 */

	public String avatar;
	public String nickname;
	public String contact_phone;
	public String sex;
	public String age;
}
