/*
 * Dialog for filing a complaint, with one text field and a submit button. The field is capped
 * through MaxTextLengthFilter at 100, and a label counts its length live as "n/100". Submitting
 * non-empty text sends the id, the text and the type to CustomerPresenterImpl.complain and closes
 * the dialog straight away. The callback passed is a plain CustomerCallbackImpl with nothing
 * overridden here, so the dialog does not wait for a result.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.netcallback.impl.CustomerCallbackImpl;
import com.ralsaza.adoor.thefirstdoor.presenter.CustomerPresenter;
import com.ralsaza.adoor.thefirstdoor.presenter.impl.CustomerPresenterImpl;
import com.ralsaza.adoor.thefirstdoor.utils.To;
import com.ralsaza.adoor.thefirstdoor.view.MaxTextLengthFilter;

public class ComplainPop extends BaseDialog<ComplainPop> {

    private String mId;
    private EditText mContentEt;
    private String mType;
    private TextView mTextNum;

    public ComplainPop(Context context, String id, String type) {
        super(context);
        mId = id;
        mType = type;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_take_order_complain, null);
        mContentEt = (EditText) view.findViewById(R.id.content_et);
        mContentEt.setFilters(
            new InputFilter[]{ new MaxTextLengthFilter(getContext(), 100) });
        mTextNum = (TextView) view.findViewById(R.id.text_num);
        view.findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String contentText = mContentEt.getText().toString();
                if (!TextUtils.isEmpty(contentText)) {
                    // The presenter gets a null first argument and a fresh default callback, so
                    // nothing in this dialog reacts to the outcome.
                    CustomerPresenter impl = new CustomerPresenterImpl(null, new CustomerCallbackImpl());
                    // The argument order differs from the constructor's: id, text, then type.
                    impl.complain(mId, contentText, mType);
                    // The dialog closes as soon as the request is issued, not when a response
                    // arrives.
                    dismiss();
                } else {
                    To.toast("请填写完整");
                }
            }
        });
        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the length of the full current text; for example, twelve characters shows
                // "12/100".
                int length = mContentEt.getText().toString().length();
                mTextNum.setText(length + "/100");
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

}
