/*
 * Holds nine values, four Strings and five ints, each with a plain getter and setter and no
 * validation, and extends BaseHttpParam. Callers set only what they need; unset Strings stay null
 * and unset ints read 0.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class MyEditSelfParam extends BaseHttpParam {

    private String nickname;
    /**
     * sex is free text, and no set of allowed values is enforced here.
     */
    private String sex;
    /**
     * avatar is an int like the four image id fields below it, so it holds a number only. Each of
     * these reads 0 when not set, and the class cannot tell that apart from an explicit 0.
     */
    private int avatar;
    private String personal_sign;
    private int idcard_img_positive_id;
    private int idcard_img_negative_id;
    private int person_business_card_img_positive_id;
    private int person_business_card_img_negative_id;
    /**
     * identity_card is a String, not a number, so leading zeros or letters in the value are kept
     * exactly as given.
     */
    private String identity_card;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAvatar() {
        return avatar;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public String getPersonal_sign() {
        return personal_sign;
    }

    public void setPersonal_sign(String personal_sign) {
        this.personal_sign = personal_sign;
    }

    public int getIdcard_img_positive_id() {
        return idcard_img_positive_id;
    }

    public void setIdcard_img_positive_id(int idcard_img_positive_id) {
        this.idcard_img_positive_id = idcard_img_positive_id;
    }

    public int getIdcard_img_negative_id() {
        return idcard_img_negative_id;
    }

    public void setIdcard_img_negative_id(int idcard_img_negative_id) {
        this.idcard_img_negative_id = idcard_img_negative_id;
    }

    public int getPerson_business_card_img_positive_id() {
        return person_business_card_img_positive_id;
    }

    public void setPerson_business_card_img_positive_id(int person_business_card_img_positive_id) {
        this.person_business_card_img_positive_id = person_business_card_img_positive_id;
    }

    public int getPerson_business_card_img_negative_id() {
        return person_business_card_img_negative_id;
    }

    public void setPerson_business_card_img_negative_id(int person_business_card_img_negative_id) {
        this.person_business_card_img_negative_id = person_business_card_img_negative_id;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }
}
