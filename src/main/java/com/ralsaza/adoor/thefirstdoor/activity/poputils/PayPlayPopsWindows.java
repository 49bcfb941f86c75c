/*
 * Holds payment details captured at construction. On show it opens PayPlayUtilActivity from the
 * stored context and passes those details as intent extras, instead of displaying a popup window
 * itself.
 */
package com.ralsaza.adoor.thefirstdoor.activity.poputils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralsaza.adoor.thefirstdoor.activity.PayPlayUtilActivity;

public class PayPlayPopsWindows {
    private Context context;
    private String money;
    private int position = 0;
    private String tag;
    private int live_id=0;
    public PayPlayPopsWindows(Context mContext, String money, int live_id, int position,String tag) {
        this.context = mContext;
        this.live_id = live_id;
        this.money = money;
        this.position = position;
        this.tag = tag;
    }

    public void show(View view) {
        Intent payIntent = new Intent(context, PayPlayUtilActivity.class);
        payIntent.putExtra("money", money);
        // Both numbers become strings through concatenation, so the receiving activity must read
        // every extra as a String.
        payIntent.putExtra("live_id", live_id + "");
        payIntent.putExtra("position",position+"");
        // A null tag becomes the text "null" through the concatenation.
        payIntent.putExtra("tag",tag+"");
        context.startActivity(payIntent);
    }

}
