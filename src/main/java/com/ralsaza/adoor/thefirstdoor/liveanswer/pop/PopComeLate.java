package com.ralsaza.adoor.thefirstdoor.liveanswer.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Tells a viewer who joins after the quiz started that they can only watch this round.
 */
public class PopComeLate extends LivePop {

    public PopComeLate(Context context) {
        super(context, false);
        addText("你来晚了", 18, 0xFF333333);
        addText("本场答题已经开始，暂时不能参与作答，可以继续观看", 14, 0xFF666666);
        TextView ok = button("继续观看");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addButtons(ok);
    }
}
