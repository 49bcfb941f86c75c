/*
 * Shows the given prize amount between a title and a payout note, prefixed with ¥ and drawn
 * exactly as passed, without formatting. Its single button only dismisses the popup.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the prize money won in quizzes and how it is paid out.
 */
public class PopLiveTiXian extends LivePop {

    public PopLiveTiXian(Context context, String amount) {
        super(context, false);
        addText("我的奖金", 16, 0xFF333333);
        addText("¥" + amount, 26, 0xFFFF7711);
        addText("奖金将发放到您的账户余额，可在我的账户中提现", 13, 0xFF666666);
        TextView ok = button("知道了");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addButtons(ok);
    }
}
