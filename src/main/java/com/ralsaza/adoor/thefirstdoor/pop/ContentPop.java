/*
 * Abstract confirm/cancel dialog with a message and two buttons whose texts can be replaced.
 * Callers set the content and button texts through the setters before showing. setUiBeforShow
 * copies each non-empty value into its view and keeps the layout default for null or empty ones,
 * then wires both buttons to one shared listener. The confirm button runs the subclass's
 * okViewClick and then dismisses; the cancel button only dismisses.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ralsaza.adoor.thefirstdoor.R;

public  abstract  class ContentPop extends BaseDialog<ContentPop> {


    private final Context context;

    /**
     * One listener serves both buttons, told apart by view id; okViewClick runs before dismiss, so
     * it still runs while the dialog is showing.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok_tv:
                    okViewClick();
                    dismiss();
                    break;
                case R.id.no_tv:
                    dismiss();
                    break;
            }
        }
    };
    private TextView okTv;
    private TextView contentTv;
    private TextView no_tv;
    private String content;
    private String okText;
    private String noText;

    public ContentPop(Context context) {
        super(context);
        this.context = context;
    }

    public View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_content, null);
        okTv = (TextView) view.findViewById(R.id.ok_tv);
        contentTv = (TextView) view.findViewById(R.id.content_tv);
        no_tv = (TextView) view.findViewById(R.id.no_tv);

        return view;
    }

    public void setUiBeforShow() {

        // A null or empty value keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
        if (!TextUtils.isEmpty(okText)) {
            okTv.setText(okText);
        }
        if (!TextUtils.isEmpty(noText)) {
            no_tv.setText(noText);
        }

        // Listeners are attached here, which relies on onCreateView having already filled okTv and
        // no_tv.
        okTv.setOnClickListener(onClickListener);
        no_tv.setOnClickListener(onClickListener);
    }


    public abstract void okViewClick();

    /**
     * Takes effect only at the next setUiBeforShow, so it must be called before showing.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setNoText(String noText) {
        this.noText = noText;
    }
}
