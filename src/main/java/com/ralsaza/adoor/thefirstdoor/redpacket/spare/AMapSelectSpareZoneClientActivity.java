package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

/**
 * 高德地图版选择空置区页面（客户端）。
 * 继承自 {@link AMapSelectSpareZoneActivity}，功能完全相同。
 */
public class AMapSelectSpareZoneClientActivity extends AMapSelectSpareZoneActivity {
}
