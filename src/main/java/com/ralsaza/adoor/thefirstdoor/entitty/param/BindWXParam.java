package com.ralsaza.adoor.thefirstdoor.entitty.param;

/** 绑定微信的请求参数 */
public class BindWXParam extends BaseHttpParam {

	//微信识别码
	public String wx_openid;
	//微信真实姓名
	public String wx_realname;
	//经纪人身份证号码
	public String wx_idcard;
}
