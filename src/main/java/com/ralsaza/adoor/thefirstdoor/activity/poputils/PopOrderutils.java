/*
 * Builds a drop-down PopupWindow under an anchor view that lists the given labels in a
 * RecyclerView. While it is open, it dims the caller's window. Picking a label hands that text to
 * the caller's callback and closes the popup. Tapping the blank area, tapping outside or otherwise
 * dismissing also closes it, and the dismiss listener then restores full opacity. Both fields are
 * static, so only the latest popup and window are tracked.
 */
package com.ralsaza.adoor.thefirstdoor.activity.poputils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.adapter.MyLabalAdapter;

import java.util.ArrayList;

/**
 * 点击预约Popupuwindow
 */
public class PopOrderutils {
    /**
     * Replaced on every builDing call; listeners from an earlier popup read this field, so they
     * act on the newest popup.
     */
    private static MyPopupWindow mPopupWindow;
    /**
     * Must be set by builDing before backgroundAlpha runs, or the window lookup hits a null
     * reference.
     */
    private static Window mWindow;

    public PopOrderutils() {
    }

    public static void builDing(Context context, View view, final ArrayList<String> mLabel, Window mWindows, final OnClickListener onClickListener) {
        mWindow = mWindows;
        View layView = LayoutInflater.from(context).inflate(R.layout.my_order_list, null);
        mPopupWindow = new MyPopupWindow(layView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置可以获得焦点
        mPopupWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set because PopupWindow relies on one to handle outside touches
        // on older platforms.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.update();

        mPopupWindow.showAsDropDown(view);

        // Lowers the whole host window's alpha to 0.4 to create the dimmed look; only the dismiss
        // listener resets it.
        backgroundAlpha(0.4f);

        RecyclerView mRecycle = (RecyclerView) layView.findViewById(R.id.recycleview);
        View view_blank =  layView.findViewById(R.id.view_blank);
        //线性布局
        mRecycle.setLayoutManager(new LinearLayoutManager(context));
        MyLabalAdapter myLabalAdapter = new MyLabalAdapter(context, mLabel);
        mRecycle.setAdapter(myLabalAdapter);
        myLabalAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() { //点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mLabel, the same list given to the adapter, so the callback
                // receives the label that was shown.
                onClickListener.clicklistener(mLabel.get(position));
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // 在dismiss中恢复透明度
            public void onDismiss() {
                // Runs on every dismiss path (item pick, blank tap, outside touch), so the host
                // window always returns to opacity 1.
                backgroundAlpha(1f);
            }
        });

        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 添加黑色半透明背景
     *
     * @param bgAlpha
     */
    public static void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = (mWindow.getAttributes());
        lp.alpha = bgAlpha; //0.0-1.0
        mWindow.setAttributes(lp);
    }

    /**
     * Callback that receives the text of the label the user chose.
     */
    public interface OnClickListener {
        void clicklistener(String item);
    }
}
