package com.ralsaza.adoor.thefirstdoor.liveanswer.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * Shown after a wrong answer that a life card revived: the player stays in the quiz. Both buttons
 * (ralave_out to leave, text_back to go on) close the popup and go to the given listener.
 */
public class PopLiveAnswerResurgence extends LivePop {

    public PopLiveAnswerResurgence(Context context, final View.OnClickListener listener) {
        super(context, false);
        addText("很遗憾，答错了", 18, 0xFF333333);
        addText("已使用1张复活卡，可以继续答题", 14, 0xFF666666);
        TextView out = button("退出");
        out.setId(R.id.ralave_out);
        TextView back = button("继续答题");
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
