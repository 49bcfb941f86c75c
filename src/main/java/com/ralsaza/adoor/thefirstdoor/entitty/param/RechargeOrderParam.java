/*
 * Holds public fields set directly: two ints, diamond and amount, and a String, pay_way.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

/*
充值
 */
public class RechargeOrderParam extends BaseHttpParam {

    public int diamond;
    public int amount;
    public String pay_way;
}
