/*
 * Implements every CustomerCallback method with an empty body, so a listener can extend it and
 * override only the callbacks it needs. Any callback it does not override does nothing when
 * called.
 */
package com.ralsaza.adoor.thefirstdoor.netcallback.impl;

import com.ralsaza.adoor.thefirstdoor.netcallback.CustomerCallback;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;

import java.util.List;

/**
 * description: CustomerCallback默认实现类
 */

public class CustomerCallbackImpl implements CustomerCallback {


    @Override
    public void onBack() {

    }

    @Override
    public void refreshList(List<EntrustBrokerBean> responseEntity) {

    }

    @Override
    public void addMoreList(List<EntrustBrokerBean> responseEntity) {

    }

    @Override
    public void paySuc() {

    }

    @Override
    public void payNFS() {

    }

    @Override
    public void complainSuc() {

    }

    @Override
    public void commentSuc() {

    }

    @Override
    public void completeSuc() {

    }
}
