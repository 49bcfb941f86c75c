/*
 * Pairs a TYPE value with a BNSendRedPacketParam so both travel as one object. The constructor
 * sets both fields and the setters can replace either later. TYPE has just two constants,
 * FORESSHOW and LIVEING, and nothing here checks for null.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import com.ralsaza.adoor.thefirstdoor.entitty.param.BNSendRedPacketParam;

public class RedpacketResult {
    private TYPE type;
    private BNSendRedPacketParam mBNSendRedPacketParam;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public BNSendRedPacketParam getBNSendRedPacketParam() {
        return mBNSendRedPacketParam;
    }

    public void setBNSendRedPacketParam(BNSendRedPacketParam BNSendRedPacketParam) {
        mBNSendRedPacketParam = BNSendRedPacketParam;
    }

    public RedpacketResult(TYPE result, BNSendRedPacketParam bnSendRedPacketParam) {
        this.type = result;
        this.mBNSendRedPacketParam = bnSendRedPacketParam;
    }

    public enum TYPE {
        FORESSHOW, LIVEING
    }
}
