/*
 * Builds a full-width share card with a title, a row of two share buttons and a cancel line
 * beneath. Either share button dismisses the popup and then passes its view to the listener.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * Bottom sheet to share the quiz and earn extra lives: WeChat friends (linear_wechat) or Moments
 * (linear_group) go to the given listener.
 */
public class PopLiveAnswerShare extends LivePop {

    public PopLiveAnswerShare(Context context, final View.OnClickListener listener) {
        super(context, true);
        addText("分享给好友，获得复活卡", 15, 0xFF333333);
        TextView wechat = button("微信好友");
        // The ids let the shared listener tell the two buttons apart by v.getId().
        wechat.setId(R.id.linear_wechat);
        TextView group = button("朋友圈");
        group.setId(R.id.linear_group);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A null listener is allowed; the tap then just closes the popup.
                if (listener != null) listener.onClick(v);
            }
        };
        wechat.setOnClickListener(click);
        group.setOnClickListener(click);
        addButtons(wechat, group);
        // Cancel only dismisses; the listener is not told.
        TextView cancel = addText("取消", 15, 0xFF999999);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
