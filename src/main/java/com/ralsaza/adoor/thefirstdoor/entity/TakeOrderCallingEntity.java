/*
 * Wraps a list of EntrustBrokerBean under data. The getter returns the same list reference that
 * was set, or null if none was set.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;

import java.util.List;

public class TakeOrderCallingEntity {

    private List<EntrustBrokerBean> data;

    public List<EntrustBrokerBean> getData() {
        return data;
    }

    public void setData(List<EntrustBrokerBean> data) {
        this.data = data;
    }


}
