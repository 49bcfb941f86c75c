/*
 * Builds its content in code: a column whose top bar holds 取消 on the left and 确定 on the right,
 * above a loction WheelView. setPicker fills the wheel from strings. showAtLocation shows the
 * popup and then sets the host window's alpha to 0.5. Any dismissal, by button or outside touch,
 * restores alpha 1 through the dismiss listener.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.AbstractWheelTextAdapter;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with one option wheel and 取消 / 确定. 确定 reports the chosen index as options1
 * (options2 and options3 are 0). While shown, the host window is dimmed.
 */
public class OptionsPopupWindow extends PopupWindow {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    /**
     * The host screen's window whose alpha is changed; a null window turns dimming off.
     */
    private final Window mWindow;
    private final WheelView mWheel;
    private OnOptionsSelectListener mListener;
    /**
     * Never null: setPicker replaces a null argument with an empty list, and both the confirm
     * check and the wheel adapter rely on that.
     */
    private List<String> mItems = new ArrayList<>();

    public OptionsPopupWindow(Context context, Window window) {
        super(context);
        mWindow = window;
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button(context, "取消", d);
        TextView submit = button(context, "确定", d);
        View space = new View(context);
        bar.addView(cancel);
        // A zero-width view with weight 1 takes the free width, which pushes 确定 to the right edge.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWheel = new WheelView(context);
        root.addView(mWheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check avoids reporting index 0 when there is nothing to choose. The
                // popup is dismissed in either case.
                if (mListener != null && !mItems.isEmpty()) mListener.onOptionsSelect(mWheel.getCurrentItem(), 0, 0);
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and a background drawable together let outside touches and
        // the back key close the popup. The transparent color keeps the content's own look.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dim(1f);
            }
        });
    }

    /**
     * Padding is given in dp and converted with density d, e.g. 16 dp is 48 px at density 3.
     */
    private static TextView button(Context context, String text, float d) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFFFF8A00);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding((int) (16 * d), (int) (12 * d), (int) (16 * d), (int) (12 * d));
        return tv;
    }

    /** Sets the options shown by the wheel and selects the first. */
    public void setPicker(final List<String> items) {
        // The list is kept by reference. Later edits reach the adapter, but rows the wheel has
        // already built are cached.
        mItems = items == null ? new ArrayList<String>() : items;
        mWheel.setViewAdapter(new AbstractWheelTextAdapter(mWheel.getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                return mItems.get(index);
            }

            @Override
            public int getItemsCount() {
                return mItems.size();
            }
        });
        // Resets the selection. The wheel notifies its changing listeners only if the index
        // actually moves.
        mWheel.setCurrentItem(0);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims only after showing. The dismiss listener set in the constructor undoes it.
        dim(0.5f);
    }

    private void dim(float alpha) {
        if (mWindow == null) return;
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = alpha;
        mWindow.setAttributes(lp);
    }
}
