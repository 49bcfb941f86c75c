/*
 * Defines listener callbacks: two deliver lists of EntrustBrokerBean, and six others take no
 * arguments and each signal one outcome.
 */
package com.ralsaza.adoor.thefirstdoor.netcallback;

import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;

import java.util.List;

public interface CustomerCallback {

    public void refreshList(List<EntrustBrokerBean> responseEntity);

    public void addMoreList(List<EntrustBrokerBean> responseEntity);

    public void paySuc();

    public void payNFS();

    public void complainSuc();

    public void commentSuc();

    public void completeSuc();

    public void onBack();
}
