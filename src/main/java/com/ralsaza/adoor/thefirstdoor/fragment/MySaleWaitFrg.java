package com.ralsaza.adoor.thefirstdoor.fragment;

/**
 * 我的出售/出租 - 待处理: the entrusts still waiting.
 */
public class MySaleWaitFrg extends MySaleAllFrg {

    @Override
    protected String getType() {
        return "wait";
    }
}
