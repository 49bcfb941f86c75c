// Stand-in for the Baidu map SDK: a point of interest tapped on the base map (never reported here: no base map).
package com.baidu.mapapi.map;

public final class MapPoi {
}
