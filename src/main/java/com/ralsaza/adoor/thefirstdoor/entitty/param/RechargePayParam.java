/*
 * Holds a public String, pay_way, and a public int, recharge_id, both assigned directly;
 * recharge_id is 0 until set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

/*
充值支付
 */
public class RechargePayParam extends BaseHttpParam {

    public String pay_way;
    public int recharge_id;
}
