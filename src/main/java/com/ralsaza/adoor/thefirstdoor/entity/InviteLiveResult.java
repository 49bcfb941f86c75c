/*
 * Wraps one SearchBrokerEntity.DataBean given to the constructor and returns it from getDataBean;
 * there is no setter.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class InviteLiveResult {
    private SearchBrokerEntity.DataBean mDataBean;

    public InviteLiveResult(SearchBrokerEntity.DataBean dataBean) {
        this.mDataBean = dataBean;
    }

    public SearchBrokerEntity.DataBean getDataBean() {
        return mDataBean;
    }
}
