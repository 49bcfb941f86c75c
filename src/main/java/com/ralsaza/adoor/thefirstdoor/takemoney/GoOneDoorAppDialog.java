/*
 * An abstract confirmation dialog built on the flyco BaseDialog. It inflates the popup_go_one_door
 * layout and can replace the message text. A tap on the ok view runs the subclass's okViewClick
 * and then closes the dialog.
 */
package com.ralsaza.adoor.thefirstdoor.takemoney;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ralsaza.adoor.thefirstdoor.R;

public abstract class GoOneDoorAppDialog extends BaseDialog<GoOneDoorAppDialog> {
    private TextView okTv;
    private TextView contentTv;
    private String content;

    public GoOneDoorAppDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popup_go_one_door, null);
        okTv = (TextView) inflate.findViewById(R.id.ok_tv);
        contentTv = (TextView) inflate.findViewById(R.id.content_tv);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // A null or empty content keeps the layout's own text, so setContent has to be called
        // before show for a custom message to appear.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
        okTv.setOnClickListener(onClickListener);
    }


    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok_tv:
                    okViewClick();
                    // Dismissal comes after the callback, so the dialog closes even when
                    // okViewClick starts another screen.
                    dismiss();
                    break;
            }
        }
    };

    public void setContent(String content) {
        this.content = content;
    }

    public abstract void okViewClick();

}
