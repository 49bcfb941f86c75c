/*
 * Extends BaseHttpParam with eleven public string fields, each with a setter that only assigns.
 * The class ties no fields together: it does not check whether mobile with verify_code or openid
 * with wx_union_id are filled. Callers choose which fields to set, and the rest stay null; sex is
 * kept as text.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class LoginParam extends BaseHttpParam {
    public String avatar;
    public String ident;
    public String invite_code;
    public String method;
    public String mobile;
    public String nickname;
    public String openid;
    public String sex;
    public String type;
    public String verify_code;
    public String wx_union_id;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public void setWx_union_id(String wx_union_id) {
        this.wx_union_id = wx_union_id;
    }
}
