/*
 * Holds a recharge history: a flat list of rows plus a total. The total sum_money is a string
 * while each row's amount is an int, so summing rows and comparing the result with it needs a
 * conversion that the bean does not do.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class RechargeRecordEntity extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;
        public String sum_money; //总金额

        public static class ListBean {
            public int id; //交易流水ID
            public int app_uid; //充值用户ID
            public int amount; // 充值金额
            public int diamond; // 获取钻石
            public String pay_way; //支付方式
            public String serial; //订单流水
            public String use; //物品类别，如：充值
            public String use_name; //物品名称
            public String created_month; // 交易时间，按月分组
            public String updated_at; //更新时间
            public String created_at; //订单创建时间
            public String created_at_human; //订单内容消费时间
        }
    }
}
