/*
 * Shows a full-screen popup for filtering second-hand houses, with six grids of options, each
 * backed by a list in the shared PopSiftData singleton. Tapping a grid item toggles that entry's
 * matched flag between 1 and 0. Clear resets the shared data and rebuilds every adapter, and OK
 * calls ChooseAll and posts a USED_HOUSE FilterResult on EventBus before closing. The
 * property-label grid is filled asynchronously from a network request started during construction.
 * Showing the popup dims the host activity to half alpha, and any dismissal restores it.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.PopSiftAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.Test;
import com.ralsaza.adoor.thefirstdoor.entity.FilterResult;
import com.ralsaza.adoor.thefirstdoor.entity.HouseLableEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.view.CustomGridView;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.Call;

public class PopSiftOld implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Context mContext;
    private View mView;

    private PopupWindow pop;
    private RelativeLayout mLinearLayout;
    private Window mWindow;
    /**
     * One grid per filter group; each is paired with the adapter of the same position in the next
     * declaration and with the PopSiftData list of the same name.
     */
    private CustomGridView mCGPropertys, mCGPriceOld, mCGArea, mCGShuXingOld, mCGChaoXiang,mCGZhuangXiu;

    /**
     * Adapters are rebuilt on clear. mPopSiftAdapter4 is assigned only by the label request
     * callbacks or by clear, never up front.
     */
    private PopSiftAdapter mPopSiftAdapter1, mPopSiftAdapter2, mPopSiftAdapter3, mPopSiftAdapter4,mPopSiftAdapter5,mPopSiftAdapter6;
    private TextView clear, ok,confirmCounter;
    /**
     * Blank area of the layout; tapping it closes the popup.
     */
    private View kongbai;

    public PopSiftOld(Context context, Window window) {
        mContext = context;
        mWindow = window;
        init();
    }

    /**
     * Both constructors end in init(); the mContext they receive must be an ADoorActivity, because
     * backgroundAlpha casts it when the popup is shown or dismissed.
     */
    public PopSiftOld(Context context, TextView confirmCounter) {
        mContext = context;
        this.confirmCounter = confirmCounter;
        init();
    }

    private void init() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_sift_old, null);
        kongbai = mView.findViewById(R.id.view);
        mLinearLayout = (RelativeLayout) mView.findViewById(R.id.ll);
        mCGPropertys = (CustomGridView) mView.findViewById(R.id.Propertys);
        mCGPriceOld = (CustomGridView) mView.findViewById(R.id.PriceOld);
        mCGArea = (CustomGridView) mView.findViewById(R.id.Area);
        mCGShuXingOld = (CustomGridView) mView.findViewById(R.id.ShuXingOld);
        mCGChaoXiang = (CustomGridView) mView.findViewById(R.id.ChaoXiang);
        mCGZhuangXiu = (CustomGridView) mView.findViewById(R.id.ZhuangXiu);
        clear = (TextView) mView.findViewById(R.id.clear);
        ok = (TextView) mView.findViewById(R.id.ok);
        clear.setOnClickListener(this);
        ok.setOnClickListener(this);
        kongbai.setOnClickListener(this);

        // The listener fields are instance initializers, so they already hold objects when the
        // constructor body calls init().
        mCGPropertys.setOnItemClickListener(itemClickListener1);
        mCGPriceOld.setOnItemClickListener(itemClickListener2);
        mCGArea.setOnItemClickListener(itemClickListener3);
        mCGShuXingOld.setOnItemClickListener(itemClickListener4);
        mCGChaoXiang.setOnItemClickListener(itemClickListener5);
        mCGZhuangXiu.setOnItemClickListener(itemClickListener6);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        // Fallback status bar height in pixels, used only when the platform dimen cannot be found.
        int statusBarHeight = 50;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        pop = new PopupWindow(mView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        // A background drawable, here fully transparent, is what lets the popup react to outside
        // touches and the back key on older platform versions.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        // The height is the display height minus the status bar. For example, a 1920 px display
        // with a 72 px status bar gives a 1848 px popup.
        pop.setHeight(d.getHeight() - statusBarHeight);

        pop.setAnimationStyle(R.style.popwin_anim_style);
        // The request starts before the other adapters are built; its callbacks set only the
        // ShuXingOld grid.
        getHouseLable("second");
        mLinearLayout.setOnClickListener(this);
        clear.setOnClickListener(this);
        ok.setOnClickListener(this);
        pop.setOnDismissListener(this);

        // the ShuXingOld adapter is set once the house labels have loaded or failed to load
        mPopSiftAdapter1 = new PopSiftAdapter(PopSiftData.getInstance().Propertys, mContext);
        mPopSiftAdapter2 = new PopSiftAdapter(PopSiftData.getInstance().PriceOld, mContext);
        mPopSiftAdapter3 = new PopSiftAdapter(PopSiftData.getInstance().Area, mContext);
        mPopSiftAdapter5 = new PopSiftAdapter(PopSiftData.getInstance().ChaoXiang, mContext);
        mPopSiftAdapter6 = new PopSiftAdapter(PopSiftData.getInstance().ZhuangXiu, mContext);
        mCGPropertys.setAdapter(mPopSiftAdapter1);
        mCGPriceOld.setAdapter(mPopSiftAdapter2);
        mCGArea.setAdapter(mPopSiftAdapter3);

        mCGChaoXiang.setAdapter(mPopSiftAdapter5);
        mCGZhuangXiu.setAdapter(mPopSiftAdapter6);
    }

    public void showPopupWindow() {

        // With match-parent width and the reduced height, anchoring at bottom-right with zero
        // offsets leaves the panel filling the screen below the status bar.
        pop.showAtLocation(mView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        // Paired with onDismiss, which sets the alpha back to 1.
        backgroundAlpha(.5f);
    }

    public void setContent(String content) {

    }

    public void backgroundAlpha(float bgAlpha) {
        // Throws ClassCastException if the context passed to the constructor is not an
        // ADoorActivity.
        ADoorActivity acdoor = (ADoorActivity)mContext;
        WindowManager.LayoutParams lp = acdoor.getWindow().getAttributes();
        // Window alpha affects the whole activity window, so 0.5 dims everything behind the popup.
        lp.alpha = bgAlpha; //0.0-1.0
        acdoor.getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view:
                pop.dismiss();
                break;
            case R.id.ll:
                pop.dismiss();
                break;
            case R.id.clear:
                // ClearAll runs before the adapters are rebuilt, so the new adapters render the
                // reset lists. The ShuXingOld adapter is built here even if the label request has
                // not returned, from whatever that list holds.
                PopSiftData.getInstance().ClearAll();
                mPopSiftAdapter1 = new PopSiftAdapter(PopSiftData.getInstance().Propertys, mContext);
                mPopSiftAdapter2 = new PopSiftAdapter(PopSiftData.getInstance().PriceOld, mContext);
                mPopSiftAdapter3 = new PopSiftAdapter(PopSiftData.getInstance().Area, mContext);
                mPopSiftAdapter4 = new PopSiftAdapter(PopSiftData.getInstance().ShuXingOld, mContext);
                mPopSiftAdapter5 = new PopSiftAdapter(PopSiftData.getInstance().ChaoXiang, mContext);
                mPopSiftAdapter6 = new PopSiftAdapter(PopSiftData.getInstance().ZhuangXiu, mContext);
                mCGPropertys.setAdapter(mPopSiftAdapter1);
                mCGPriceOld.setAdapter(mPopSiftAdapter2);
                mCGArea.setAdapter(mPopSiftAdapter3);
                mCGShuXingOld.setAdapter(mPopSiftAdapter4);
                mCGChaoXiang.setAdapter(mPopSiftAdapter5);
                mCGZhuangXiu.setAdapter(mPopSiftAdapter6);
                break;
            case R.id.ok:
                // ChooseAll finishes before the event is posted, so its changes to PopSiftData are
                // in place when subscribers handle the FilterResult.
                PopSiftData.getInstance().ChooseAll();
                EventBus.getDefault().post(new FilterResult(FilterResult.TYPE.USED_HOUSE));
                pop.dismiss();
                break;


        }
    }

    /**
     * Toggles one option: the row's TextView selected state decides the new value, which is
     * written to the entry at the same position in PopSiftData.Propertys. For example, tapping an
     * unselected position 2 selects it and sets Propertys.get(2) matched to 1, and a second tap
     * sets it back to 0. The adapter is then told the position and redrawn.
     */
    private AdapterView.OnItemClickListener itemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView mTextView = (TextView) view.findViewById(R.id.cb);
            if (mTextView.isSelected() == false) {
                mTextView.setSelected(true);
                PopSiftData.getInstance().Propertys.get(position).setMatched(1);
            } else {
                mTextView.setSelected(false);
                PopSiftData.getInstance().Propertys.get(position).setMatched(0);
            }
            mPopSiftAdapter1.setSelectedPosition(position);
            mPopSiftAdapter1.notifyDataSetChanged();
        }
    };

    /**
     * Same toggle as itemClickListener1, applied to the PriceOld list and mPopSiftAdapter2.
     */
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView mTextView = (TextView) view.findViewById(R.id.cb);
            if (mTextView.isSelected() == false) {
                mTextView.setSelected(true);
                PopSiftData.getInstance().PriceOld.get(position).setMatched(1);
            } else {
                mTextView.setSelected(false);
                PopSiftData.getInstance().PriceOld.get(position).setMatched(0);
            }
            mPopSiftAdapter2.setSelectedPosition(position);
            mPopSiftAdapter2.notifyDataSetChanged();
        }
    };

    /**
     * Same toggle, applied to the Area list and mPopSiftAdapter3.
     */
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView mTextView = (TextView) view.findViewById(R.id.cb);
            if (mTextView.isSelected() == false) {
                mTextView.setSelected(true);
                PopSiftData.getInstance().Area.get(position).setMatched(1);
            } else {
                mTextView.setSelected(false);
                PopSiftData.getInstance().Area.get(position).setMatched(0);
            }
            mPopSiftAdapter3.setSelectedPosition(position);
            mPopSiftAdapter3.notifyDataSetChanged();
        }
    };

    /**
     * Same toggle on ShuXingOld. Items exist to tap only after mPopSiftAdapter4 has been set by
     * the label callbacks or by clear, so the adapter is non-null whenever this runs.
     */
    private AdapterView.OnItemClickListener itemClickListener4 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView mTextView = (TextView) view.findViewById(R.id.cb);
            if (mTextView.isSelected() == false) {
                mTextView.setSelected(true);
                PopSiftData.getInstance().ShuXingOld.get(position).setMatched(1);
            } else {
                mTextView.setSelected(false);
                PopSiftData.getInstance().ShuXingOld.get(position).setMatched(0);
            }
            mPopSiftAdapter4.setSelectedPosition(position);
            mPopSiftAdapter4.notifyDataSetChanged();
        }
    };

    /**
     * Same toggle, applied to the ChaoXiang list and mPopSiftAdapter5.
     */
    private AdapterView.OnItemClickListener itemClickListener5 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView mTextView = (TextView) view.findViewById(R.id.cb);
            if (mTextView.isSelected() == false) {
                mTextView.setSelected(true);
                PopSiftData.getInstance().ChaoXiang.get(position).setMatched(1);
            } else {
                mTextView.setSelected(false);
                PopSiftData.getInstance().ChaoXiang.get(position).setMatched(0);
            }
            mPopSiftAdapter5.setSelectedPosition(position);
            mPopSiftAdapter5.notifyDataSetChanged();
        }
    };

    /**
     * Same toggle, applied to the ZhuangXiu list and mPopSiftAdapter6.
     */
    private AdapterView.OnItemClickListener itemClickListener6 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView mTextView = (TextView) view.findViewById(R.id.cb);
            if (mTextView.isSelected() == false) {
                mTextView.setSelected(true);
                PopSiftData.getInstance().ZhuangXiu.get(position).setMatched(1);
            } else {
                mTextView.setSelected(false);
                PopSiftData.getInstance().ZhuangXiu.get(position).setMatched(0);
            }
            mPopSiftAdapter6.setSelectedPosition(position);
            mPopSiftAdapter6.notifyDataSetChanged();
        }
    };

    /**
     * Runs for every way the popup closes, including outside touches, the back key, the blank
     * area, the layout and OK, so the dimming is always undone.
     */
    @Override
    public void onDismiss() {
        backgroundAlpha(1f);

    }


    /**
     * Fetches property labels for the given house type and fills PopSiftData.ShuXingOld with them.
     * On failure the grid still gets an adapter over the list's existing contents. A response
     * whose status is not "100000" changes nothing, and the grid keeps whatever adapter it had,
     * possibly none.
     */
    private void getHouseLable(String houseType){

        MyApplication.get().getMoccaApi().getHouseLable(houseType, new GenericsCallback<HouseLableEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The list is left untouched here, so the grid shows whatever ShuXingOld already
                // held.
                mPopSiftAdapter4 = new PopSiftAdapter(PopSiftData.getInstance().ShuXingOld, mContext);
                mCGShuXingOld.setAdapter(mPopSiftAdapter4);
            }

            @Override
            public void onResponse(HouseLableEntity response, int id) {

                if (response.status.equals("100000")) {
                    // The old entries are cleared first, so repeated loads do not duplicate
                    // labels. Each new label starts with a matched value of 0, meaning unselected.
                    PopSiftData.getInstance().ShuXingOld.clear();
                    for (HouseLableEntity.DataBean label : response.data) {
                        PopSiftData.getInstance().ShuXingOld.add(new Test(label.property_value, label.property, 0));
                    }

                    // Unless the request failed, the ShuXingOld grid has no adapter until this
                    // point, so it shows no items until the labels arrive.
                    mPopSiftAdapter4 = new PopSiftAdapter(PopSiftData.getInstance().ShuXingOld, mContext);
                    mCGShuXingOld.setAdapter(mPopSiftAdapter4);
                }
            }
        });
    }

}
