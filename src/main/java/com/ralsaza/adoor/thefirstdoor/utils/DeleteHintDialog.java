/*
 * A confirmation dialog built on flyco BaseDialog. onCreateView inflates the layout and finds the
 * views, and setUiBeforShow applies the text stored earlier by the setters. Both buttons share one
 * click listener. Subclasses supply okViewClick, which runs before the dialog is dismissed on
 * confirm; cancel only dismisses.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ralsaza.adoor.thefirstdoor.R;

public abstract class DeleteHintDialog extends BaseDialog<DeleteHintDialog> {

    private final Context context;

    private TextView okTv;
    private TextView text_no;
    private TextView contentTv;
    private String content;
    private String mGOSetUp;
    private String OnText;

    public DeleteHintDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_delete_hint, null);
        okTv = (TextView) view.findViewById(R.id.ok_tv);
        text_no = (TextView) view.findViewById(R.id.text_no);
        contentTv = (TextView) view.findViewById(R.id.content_tv);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // The label from setOkText and the size rule apply only when content is non-empty; text
        // longer than 20 characters is shown at size 13 instead of 16.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
            if (!TextUtils.isEmpty(OnText)) {
                okTv.setText(OnText);
            }
          if (contentTv.length()>20) {
              contentTv.setTextSize(13);
          }else{
              contentTv.setTextSize(16);
          }
        }
        // This runs after the block above, so a label from the two-argument setContent replaces
        // one from setOkText.
        if (!TextUtils.isEmpty(mGOSetUp)) {
            okTv.setText(mGOSetUp);
        }
        okTv.setOnClickListener(onClickListener);
        text_no.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok_tv:
                    okViewClick();
                    DeleteHintDialog.this.dismiss();
                    break;
                case R.id.text_no:
                    DeleteHintDialog.this.dismiss();
                    break;
            }
        }
    };

    public abstract void okViewClick();

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Sets the message together with a confirm label that takes precedence over setOkText.
     */
    public void setContent(String content ,String mGoSetUp){
        this.content = content;
        this.mGOSetUp=mGoSetUp;
    }
    public void setOkText(String OnText) {
        this.OnText = OnText;
    }
}
