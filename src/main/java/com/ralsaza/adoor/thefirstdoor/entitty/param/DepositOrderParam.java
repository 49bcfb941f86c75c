/*
 * Three public strings, including pay_way as text, set directly.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class DepositOrderParam extends BaseHttpParam {
	public String house_preorder_id;    // 预订订金的id
	public String pay_way;              // 支付方式：1为微信支付，2为支付宝支付
	public String pay_uid;              // 如果是托管的约客发起的，则要传被托管的用户的id
}
