/*
 * Callbacks through which a MaterialRefreshLayout reports each stage of a refresh to a header,
 * passing itself and, for pull and release, the drag fraction.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare.cjj;

public interface MaterialHeadListener {
    public void onBegin(MaterialRefreshLayout materialRefreshLayout);

    void onComlete(MaterialRefreshLayout materialRefreshLayout);

    void onPull(MaterialRefreshLayout materialRefreshLayout, float fraction);

    void onRelease(MaterialRefreshLayout materialRefreshLayout, float fraction);

    void onRefreshing(MaterialRefreshLayout materialRefreshLayout);
}
