package com.ralsaza.adoor.thefirstdoor.fragment;

/**
 * 我的出售/出租 - 已处理: the entrusts already dealt with.
 */
public class MySaleAlreadyFrg extends MySaleAllFrg {

    @Override
    protected String getType() {
        return "already";
    }
}
