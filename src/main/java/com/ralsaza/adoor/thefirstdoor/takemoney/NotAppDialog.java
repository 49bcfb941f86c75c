/*
 * Has the same structure as the go-one-door dialog but inflates popup_one_door_app. It is an
 * abstract flyco BaseDialog whose ok view runs the subclass's okViewClick and then dismisses, with
 * an optional message set through setContent.
 */
package com.ralsaza.adoor.thefirstdoor.takemoney;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ralsaza.adoor.thefirstdoor.R;

public abstract class NotAppDialog extends BaseDialog<NotAppDialog> {
    private TextView okTv;
    private TextView contentTv;
    private String content;

    public NotAppDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popup_one_door_app, null);
        okTv = (TextView) inflate.findViewById(R.id.ok_tv);
        contentTv = (TextView) inflate.findViewById(R.id.content_tv);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // content is read only here, when the dialog is about to show, so a later setContent call
        // does not change a dialog already on screen. Null or empty keeps the layout text.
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
