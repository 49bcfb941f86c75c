/*
 * Supplies R.layout.activity_command as the content view id to BaseDialogActivity and leaves its
 * four initialisation hooks empty. The static actionStart launches it from the given Activity with
 * an explicit Intent that carries no extras.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.app.Activity;
import android.content.Intent;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogActivity;

public class ShareCommandAct extends BaseDialogActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_command;
    }

    public static void actionStart(Activity mAc) {
        Intent mIntent = new Intent(mAc, ShareCommandAct.class);
        mAc.startActivity(mIntent);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvents() {

    }
}
