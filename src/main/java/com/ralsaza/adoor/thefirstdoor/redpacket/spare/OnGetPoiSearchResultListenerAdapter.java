package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;

/**
 * OnGetPoiSearchResultListener with empty methods, so callers override only what they need.
 */
public class OnGetPoiSearchResultListenerAdapter implements OnGetPoiSearchResultListener {
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }
}
