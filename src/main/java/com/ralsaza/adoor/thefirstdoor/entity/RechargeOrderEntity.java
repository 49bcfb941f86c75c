/*
 * Wraps one recharge order in public fields: ids, an int amount, an int diamond count, the payment
 * way, a serial and two time strings.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class RechargeOrderEntity extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public int id; //订单id
        public int app_uid; //用户id
        public int amount; // 充值金额
        public int diamond; // 获取钻石
        public String pay_way; //支付方式
        public String serial; //订单编号
        public String updated_at; //更新时间
        public String created_at; //订单创建时间
    }
}
