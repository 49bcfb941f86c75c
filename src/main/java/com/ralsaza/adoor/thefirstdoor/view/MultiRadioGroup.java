/*
 * Makes RadioButtons anywhere below this layout, including inside nested rows, act as one
 * exclusive group. Each button gets the same child listener, attached by a recursive walk after
 * inflation and again for each added view. When a button becomes checked, the listener walks the
 * whole tree and unchecks every other RadioButton, then reports the checked button's id to the
 * outside listener.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose RadioButtons may sit in nested rows: checking one unchecks all the others in the
 * group and reports its id.
 */
public class MultiRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MultiRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener mListener;
    /**
     * True only while uncheckOthers runs, so callbacks fired by its setChecked(false) calls cannot
     * start another pass.
     */
    private boolean mUpdating;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecking events are ignored, so the group listener hears only about the button
            // that became checked.
            if (!isChecked || mUpdating) return;
            mUpdating = true;
            uncheckOthers(MultiRadioGroup.this, button);
            mUpdating = false;
            // Called after the flag is cleared, so a listener that checks another button starts a
            // normal new pass.
            if (mListener != null) mListener.onCheckedChanged(MultiRadioGroup.this, button.getId());
        }
    };

    public MultiRadioGroup(Context context) {
        super(context);
    }

    public MultiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout itself is a ViewGroup, so this recurses into every nested row present after
        // inflation.
        attach(this);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Covers children added later, including whole rows whose buttons are reached by the
        // recursion in attach.
        attach(child);
    }

    private void attach(View v) {
        if (v instanceof RadioButton) {
            ((RadioButton) v).setOnCheckedChangeListener(mChildListener);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) attach(((ViewGroup) v).getChildAt(i));
        }
    }

    private void uncheckOthers(View v, CompoundButton checked) {
        if (v instanceof RadioButton && v != checked) {
            ((RadioButton) v).setChecked(false);
        } else if (v instanceof ViewGroup) {
            // Recurses through nested groups so buttons in any row are unchecked, not just direct
            // children.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) uncheckOthers(((ViewGroup) v).getChildAt(i), checked);
        }
    }
}
