/*
 * Wraps one refund choice from the TYPE enum; the field is named type but is read and written
 * through getResult and setResult.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class OrderResult {
    private TYPE type;

    public OrderResult(TYPE result) {
        this.type = result;
    }

    public TYPE getResult() {
        return type;
    }

    public void setResult(TYPE result) {
        this.type = result;
    }

    public enum TYPE {
        IMMEDIATELY_REFUND,// 立即退款
        APPLY_REFUND//     申请退款
    }
}
