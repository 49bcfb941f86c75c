package com.ralsaza.adoor.thefirstdoor.liveanswer.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * Shown after a wrong answer: the player is out of this round. Both buttons (ralave_out to leave,
 * text_back to keep watching) close the popup and go to the given listener.
 */
public class PopLiveAnswerResurgence extends LivePop {

    public PopLiveAnswerResurgence(Context context, final View.OnClickListener listener) {
        super(context, false);
        addText("很遗憾，答错了", 18, 0xFF333333);
        addText("本轮已被淘汰，可以继续观看", 14, 0xFF666666);
        TextView out = button("退出");
        out.setId(R.id.ralave_out);
        TextView back = button("继续观看");
        back.setId(R.id.text_back);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onClick(v);
            }
        };
        out.setOnClickListener(click);
        back.setOnClickListener(click);
        addButtons(out, back);
    }
}
