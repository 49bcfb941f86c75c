/*
 * Opens the contact invite list as TongXunLvActivity does, but tells TongXunLuAdapter it is in the
 * live-room host (type 1).
 */
package com.ralsaza.adoor.thefirstdoor.activity;

/**
 * 直播间三方洽谈里的手机通讯录：同 TongXunLvActivity，没有全选
 */
public class LiveTongXunLvActivity extends TongXunLvActivity {

    @Override
    protected int adapterType() {
        return 1;
    }
}
