package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

/**
 * Input filter that keeps a text field to at most maxLength characters and tells the user when
 * input was cut.
 */
public class MaxTextLengthFilter extends InputFilter.LengthFilter {
    private final Context mContext;
    private final int mMax;

    public MaxTextLengthFilter(Context context, int maxLength) {
        super(maxLength);
        mContext = context;
        mMax = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        if (result != null && mContext != null) {
            ToastMessage.showToast(mContext, "最多输入" + mMax + "个字");
        }
        return result;
    }
}
