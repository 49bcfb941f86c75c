/*
 * Shows a slide-in filter panel with five grids that list the options held in the PopSiftData
 * singleton and let the user toggle each one. showPopupWindow inflates the layout, wires the
 * listeners, sizes the popup to the screen below the status bar, binds one PopSiftAdapter per grid
 * and dims the host activity window to 0.5. A grid tap flips the row's selected state and the
 * matching item's matched flag in the shared lists. Clear calls ClearAll, and ok calls ChooseAll,
 * bumps the optional counter view and closes the panel. The host context must be an ADoorActivity.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.PopSiftAdapter;
import com.ralsaza.adoor.thefirstdoor.view.CustomGridView;

/**
 * 筛选分类pop
 */
public class PopSift implements View.OnClickListener {


    /**
     * Each grid is paired with the adapter of the same number below: 1 Propertys, 2 DiChanPinPai,
     * 3 PriceNew, 4 Area, 5 ShuXingNew.
     */
    private CustomGridView mCGPropertys;
    private CustomGridView mCGDiChanPinPai;
    private CustomGridView mCGPriceNew;
    private CustomGridView mCGArea;
    private CustomGridView mCGShuXingNew;
    private PopSiftAdapter mPopSiftAdapter1;
    private PopSiftAdapter mPopSiftAdapter2;
    private PopSiftAdapter mPopSiftAdapter3;
    private PopSiftAdapter mPopSiftAdapter4;
    private PopSiftAdapter mPopSiftAdapter5;
    /**
     * Container found by R.id.ll; a tap on it closes the panel, just as a tap on the blank view
     * kongbai does.
     */
    private RelativeLayout mLinearLayout;

    private Context mContext;
    private Window mWindow;
    private View mView;
    private PopupWindow pop;
    private View kongbai;
    private TextView clear;
    private TextView ok;
    /**
     * Optional view whose numeric text is incremented on ok; only the TextView constructor sets
     * it.
     */
    private TextView confirmCounter;


    /**
     * This constructor leaves confirmCounter null, and the ok click reads confirmCounter.
     */
    public PopSift(Context context, Window window) {
        mContext = context;
        mWindow = window;
    }

    /**
     * Leaves mWindow null, which causes no problem because backgroundAlpha never reads it and uses
     * the activity's own window instead.
     */
    public PopSift(Context context, TextView tv) {
        mContext = context;
        confirmCounter = tv;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_sift_new, null);

        kongbai = mView.findViewById(R.id.view);
        mLinearLayout = (RelativeLayout) mView.findViewById(R.id.ll);
        mCGPropertys = (CustomGridView) mView.findViewById(R.id.Propertys);
        mCGDiChanPinPai = (CustomGridView) mView.findViewById(R.id.DiChanPinPai);
        mCGPriceNew = (CustomGridView) mView.findViewById(R.id.PriceNew);
        mCGArea = (CustomGridView) mView.findViewById(R.id.Area);
        mCGShuXingNew = (CustomGridView) mView.findViewById(R.id.ShuXingNew);
        clear = (TextView) mView.findViewById(R.id.clear);
        ok = (TextView) mView.findViewById(R.id.ok);

        clear.setOnClickListener(this);
        ok.setOnClickListener(this);
        kongbai.setOnClickListener(this);

        // The five listeners are field initializers, so they already exist when they are assigned
        // here, even though they are declared further down.
        mCGPropertys.setOnItemClickListener(itemClickListener1);
        mCGDiChanPinPai.setOnItemClickListener(itemClickListener2);
        mCGPriceNew.setOnItemClickListener(itemClickListener3);
        mCGArea.setOnItemClickListener(itemClickListener4);
        mCGShuXingNew.setOnItemClickListener(itemClickListener5);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();

        // 取不到资源时的默认状态栏高度
        int statusBarHeight1 = 50;
        //获取status_bar_height资源的ID
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension does not exist, and then the 50 px fallback
        // stays; otherwise the system status bar height in pixels replaces it.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight1 = mContext.getResources().getDimensionPixelSize(resourceId);
        }

        // The popup is created full size, and its height is then cut to the display height minus
        // the status bar. For example, a 1920 px display with a 63 px bar gives 1857 px, so when
        // it is anchored at BOTTOM|RIGHT its top sits just below the bar.
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //关键:使此PopupWindow具有焦点,不能省略修改背景的部分
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));//要为popWindow设置一个背景才有效

        pop.setOutsideTouchable(true);
        pop.setFocusable(true);//解决返回按钮被拦截
        // Restores full alpha on every dismissal, including the back key and outside touches,
        // which do not pass through onClick.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        pop.setTouchable(true); // 设置popupwindow可点击


        //重点  -  设置PopupWindow的height
        pop.setHeight(d.getHeight()-statusBarHeight1);


        //增加动画
        pop.setAnimationStyle(R.style.popwin_anim_style);
        //给pop填充view
        pop.showAtLocation(mView, Gravity.BOTTOM|Gravity.RIGHT, 0, 0);//设置菜单显示的位置


        mLinearLayout.setOnClickListener(this);
        clear.setOnClickListener(this);
        ok.setOnClickListener(this);


        // Each adapter is given the singleton's list for its category; the item listeners and
        // clear change those same singleton lists and then notify the adapters.
        mPopSiftAdapter1 = new PopSiftAdapter(PopSiftData.getInstance().Propertys, mContext);
        mPopSiftAdapter2 = new PopSiftAdapter(PopSiftData.getInstance().DiChanPinPai, mContext);
        mPopSiftAdapter3 = new PopSiftAdapter(PopSiftData.getInstance().PriceNew, mContext);
        mPopSiftAdapter4 = new PopSiftAdapter(PopSiftData.getInstance().Area, mContext);
        mPopSiftAdapter5 = new PopSiftAdapter(PopSiftData.getInstance().ShuXingNew, mContext);
        mCGPropertys.setAdapter(mPopSiftAdapter1);
        mCGDiChanPinPai.setAdapter(mPopSiftAdapter2);
        mCGPriceNew.setAdapter(mPopSiftAdapter3);
        mCGArea.setAdapter(mPopSiftAdapter4);
        mCGShuXingNew.setAdapter(mPopSiftAdapter5);


        // The host window is dimmed only after the popup is showing; the dismiss listener sets it
        // back to 1.
        backgroundAlpha(0.5f); //设置背景
    }

    /**
     * Toggles the tapped option by moving the row's cb button selection and the item's matched
     * flag together: 0 becomes 1 when the row was unselected, and 1 becomes 0 when it was
     * selected. For example, tapping row 2 twice leaves Propertys item 2 with matched 0 again. The
     * adapter then records the position and redraws.
     */
    private AdapterView.OnItemClickListener itemClickListener1 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int index,
                                long id) {
            Button checkBox = (Button) view.findViewById(R.id.cb);
            if (checkBox.isSelected() == false) {
                checkBox.setSelected(true);
                PopSiftData.getInstance().Propertys.get(index).setMatched(1);
            } else {
                checkBox.setSelected(false);
                PopSiftData.getInstance().Propertys.get(index).setMatched(0);
            }
            mPopSiftAdapter1.setSelectedPosition(index);
            mPopSiftAdapter1.notifyDataSetChanged();
        }
    };

    /**
     * Same toggle as itemClickListener1, applied to the DiChanPinPai list and mPopSiftAdapter2.
     */
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int index,
                                long id) {
            Button checkBox = (Button) view.findViewById(R.id.cb);
            if (checkBox.isSelected() == false) {
                checkBox.setSelected(true);
                PopSiftData.getInstance().DiChanPinPai.get(index).setMatched(1);
            } else {
                checkBox.setSelected(false);
                PopSiftData.getInstance().DiChanPinPai.get(index).setMatched(0);
            }
            mPopSiftAdapter2.setSelectedPosition(index);
            mPopSiftAdapter2.notifyDataSetChanged();
        }
    };

    /**
     * Same toggle as itemClickListener1, applied to the PriceNew list and mPopSiftAdapter3.
     */
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int index,
                                long id) {
            Button checkBox = (Button) view.findViewById(R.id.cb);
            if (checkBox.isSelected() == false) {
                checkBox.setSelected(true);
                PopSiftData.getInstance().PriceNew.get(index).setMatched(1);
            } else {
                checkBox.setSelected(false);
                PopSiftData.getInstance().PriceNew.get(index).setMatched(0);
            }
            mPopSiftAdapter3.setSelectedPosition(index);
            mPopSiftAdapter3.notifyDataSetChanged();
        }
    };

    /**
     * Same toggle as itemClickListener1, applied to the Area list and mPopSiftAdapter4.
     */
    private AdapterView.OnItemClickListener itemClickListener4 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int index,
                                long id) {
            Button checkBox = (Button) view.findViewById(R.id.cb);
            if (checkBox.isSelected() == false) {
                checkBox.setSelected(true);
                PopSiftData.getInstance().Area.get(index).setMatched(1);
            } else {
                checkBox.setSelected(false);
                PopSiftData.getInstance().Area.get(index).setMatched(0);
            }
            mPopSiftAdapter4.setSelectedPosition(index);
            mPopSiftAdapter4.notifyDataSetChanged();
        }
    };

    /**
     * Same toggle as itemClickListener1, applied to the ShuXingNew list and mPopSiftAdapter5.
     */
    private AdapterView.OnItemClickListener itemClickListener5 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int index,
                                long id) {
            Button checkBox = (Button) view.findViewById(R.id.cb);
            if (checkBox.isSelected() == false) {
                checkBox.setSelected(true);
                PopSiftData.getInstance().ShuXingNew.get(index).setMatched(1);
            } else {
                checkBox.setSelected(false);
                PopSiftData.getInstance().ShuXingNew.get(index).setMatched(0);
            }
            mPopSiftAdapter5.setSelectedPosition(index);
            mPopSiftAdapter5.notifyDataSetChanged();
        }
    };

    public void setContent(String content) {
    }

    /**
     * 设置背景的透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Casts the stored context to ADoorActivity and changes that activity's window alpha. A
        // context of any other type throws ClassCastException here, already during
        // showPopupWindow.
        WindowManager.LayoutParams lp = ((ADoorActivity)mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((ADoorActivity)mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Taps on the blank view and on the container both close the panel; onDismiss then
            // sets alpha 1 a second time, which repeats the explicit call.
            case R.id.view:
                pop.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.ll:
                pop.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.clear:
                // ClearAll acts on the shared singleton data, and all five adapters are notified
                // so that every grid redraws from it.
                PopSiftData.getInstance().ClearAll();
                mPopSiftAdapter1.notifyDataSetChanged();
                mPopSiftAdapter2.notifyDataSetChanged();
                mPopSiftAdapter3.notifyDataSetChanged();
                mPopSiftAdapter4.notifyDataSetChanged();
                mPopSiftAdapter5.notifyDataSetChanged();
                break;
            case R.id.ok:
                // ChooseAll is applied to the singleton data before the panel closes, so the
                // result stays in PopSiftData after the panel is dismissed.
                PopSiftData.getInstance().ChooseAll();

                // confirmCounter's text acts as a counter, so "3" becomes "4". Integer.valueOf throws
                // NumberFormatException on empty or non-numeric text, so confirmCounter must always hold a
                // decimal int.
                if (confirmCounter != null) {
                    int typenum= Integer.valueOf(confirmCounter.getText().toString());
                    int num = typenum+1;
                    confirmCounter.setText(num+"");
                }
                // The panel closes whether or not a counter view was given.
                pop.dismiss();
                backgroundAlpha(1f);
                break;
        }
    }

}
