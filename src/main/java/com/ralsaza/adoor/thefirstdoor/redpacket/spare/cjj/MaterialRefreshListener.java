/*
 * Callback base for a MaterialRefreshLayout: subclasses must implement onRefresh, while finish and
 * load-more default to doing nothing.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare.cjj;

public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onfinish(){

    }

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }

}
