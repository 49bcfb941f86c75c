/*
 * Holds one public double field, amount, which reads 0.0 until set; as a double it may not hold
 * decimal amounts exactly.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class SubmitCashParam extends BaseHttpParam {
    public double amount;
}
