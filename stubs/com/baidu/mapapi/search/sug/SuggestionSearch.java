// Stand-in for the Baidu suggestion search (no data source here).
package com.baidu.mapapi.search.sug;

public final class SuggestionSearch {
    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }
}
