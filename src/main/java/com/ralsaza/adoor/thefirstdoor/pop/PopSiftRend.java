/*
 * Shows a full-height filter sheet for rental listings with nine grids of options, each backed by
 * a list in the PopSiftData singleton. Tapping a cell flips its selected look and writes matched 1
 * or 0 onto the matching list item, so the choices live in the shared data and not in this object.
 * The ninth grid's options come from a label request started during construction, and that grid is
 * bound only when the request answers. Clear resets the data and rebuilds every adapter, while
 * confirm runs PopSiftData.ChooseAll, posts a rent-house FilterResult on EventBus and dismisses.
 * Showing dims the host activity window to half alpha, and every dismissal restores it.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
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

import okhttp3.Call;

/**
 * Acts as the click listener for the blank area, the root layout and the clear and confirm
 * buttons. It is also the popup's dismiss listener, so the dimming is undone however the popup
 * closes.
 */
public class PopSiftRend implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Context mContext;
    private View mView;
    /**
     * Created once in init and reused for every show. Its content view is mView.
     */
    private PopupWindow pop;
    private RelativeLayout mLinearLayout;
    private Window mWindow;
    private TextView confirmCounter;
    /**
     * The blank area of the layout with id R.id.view. A click on it dismisses the popup the same
     * way a tap outside does.
     */
    private View kongbai;
    /**
     * In field order the grids pair with the PopSiftData lists Propertys, HuXing, PayType,
     * PriceRend, Area, ChaoXiang, ZhuangXiu, ChuZuXingShi and ShuXingSent. The last grid is named
     * ShuXingOld but shows ShuXingSent.
     */
    private CustomGridView mCGPropertys, mCGHuXing, mCGPayType, mCGPriceRend, mCGArea, mCGChaoXiang, mCGZhuangXiu, mCGChuZuXingShi, mCGShuXingOld;
    private TextView clear, ok;
    /**
     * Adapter n backs the n-th grid in field order and is the one that item listener n updates.
     * Adapter 9 stays null until the label callback or a clear assigns it.
     */
    private PopSiftAdapter mPopSiftAdapter1, mPopSiftAdapter2, mPopSiftAdapter3, mPopSiftAdapter4, mPopSiftAdapter5,
            mPopSiftAdapter6, mPopSiftAdapter7, mPopSiftAdapter8, mPopSiftAdapter9;

    /**
     * Each constructor inflates and wires the whole popup and starts the label request at once,
     * even if the popup is never shown.
     */
    public PopSiftRend(Context context, Window w) {
        mContext = context;
        mWindow = w;
        init();
    }

    /**
     * Same set-up as the Window constructor; only the stored extra differs. backgroundAlpha uses
     * neither and reaches the window through mContext.
     */
    public PopSiftRend(Context context, TextView tv) {
        mContext = context;
        confirmCounter = tv;
        init();

    }

    /**
     * Builds the view, wires the listeners, sizes the popup and binds eight adapters. The ninth
     * grid (ShuXingOld) gets its adapter when getHouseLable succeeds or its request fails.
     */
    private void init() {
        // Inflated with a null parent, so the root's layout params from XML are not applied; the
        // PopupWindow sizes the view instead.
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_sift_rend, null);
        kongbai = mView.findViewById(R.id.view);
        mLinearLayout = (RelativeLayout) mView.findViewById(R.id.ll);
        mCGPropertys = (CustomGridView) mView.findViewById(R.id.Propertys);
        mCGHuXing = (CustomGridView) mView.findViewById(R.id.HuXing);
        mCGPayType = (CustomGridView) mView.findViewById(R.id.PayType);
        mCGPriceRend = (CustomGridView) mView.findViewById(R.id.PriceRend);
        mCGArea = (CustomGridView) mView.findViewById(R.id.Area);
        mCGChaoXiang = (CustomGridView) mView.findViewById(R.id.ChaoXiang);
        mCGZhuangXiu = (CustomGridView) mView.findViewById(R.id.ZhuangXiu);
        mCGChuZuXingShi = (CustomGridView) mView.findViewById(R.id.ChuZuXingShi);
        mCGShuXingOld = (CustomGridView) mView.findViewById(R.id.ShuXingOld);
        clear = (TextView) mView.findViewById(R.id.clear);
        ok = (TextView) mView.findViewById(R.id.ok);
        clear.setOnClickListener(this);
        ok.setOnClickListener(this);
        kongbai.setOnClickListener(this);
        mCGPropertys.setOnItemClickListener(itemClickListener1);
        mCGHuXing.setOnItemClickListener(itemClickListener2);
        mCGPayType.setOnItemClickListener(itemClickListener3);
        mCGPriceRend.setOnItemClickListener(itemClickListener4);
        mCGArea.setOnItemClickListener(itemClickListener5);
        mCGChaoXiang.setOnItemClickListener(itemClickListener6);
        mCGZhuangXiu.setOnItemClickListener(itemClickListener7);
        mCGChuZuXingShi.setOnItemClickListener(itemClickListener8);
        mCGShuXingOld.setOnItemClickListener(itemClickListener9);

        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        // popup height leaves room for the status bar
        int statusBarHeight = 50;
        // Looks up the platform status bar dimen by name. An id of 0 means the lookup failed, and
        // then the 50-pixel fallback stays.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        // Both sizes start as MATCH_PARENT. The height is replaced further down and the width
        // stays full.
        pop = new PopupWindow(mView, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);

        // A non-null background, here the fully transparent color 0, lets outside touches and the
        // back key dismiss the popup on older platform versions.
        pop.setBackgroundDrawable(new ColorDrawable(0));

        pop.setOutsideTouchable(true);

        // Focus lets the popup take key events, so the back key closes it and not the activity.
        pop.setFocusable(true);

        pop.setTouchable(true);
        // Example: a 1920-pixel display with a 72-pixel status bar gives a 1848-pixel popup.
        // Anchored at the bottom right in showPopupWindow, it ends just below the status bar.
        pop.setHeight(height - statusBarHeight);
        pop.setAnimationStyle(R.style.popwin_anim_style);
        // A click that lands on the root layout itself dismisses the popup through the R.id.ll
        // branch of onClick.
        mLinearLayout.setOnClickListener(this);
        clear.setOnClickListener(this);
        ok.setOnClickListener(this);
        // Routes every kind of dismissal (outside touch, back key, blank area, confirm) through
        // onDismiss, which restores the window alpha.
        pop.setOnDismissListener(this);
        // The request starts before adapters 1 to 8 are bound, and its callback binds the ninth
        // grid separately.
        getHouseLable("rent");

        // The adapters wrap the singleton's lists themselves. Matched flags set here are therefore
        // seen by any other code reading PopSiftData, and they outlive this popup.
        mPopSiftAdapter1 = new PopSiftAdapter(PopSiftData.getInstance().Propertys, mContext);
        mPopSiftAdapter2 = new PopSiftAdapter(PopSiftData.getInstance().HuXing, mContext);
        mPopSiftAdapter3 = new PopSiftAdapter(PopSiftData.getInstance().PayType, mContext);
        // PriceRend alone uses the three-argument constructor with 2. The clear branch of onClick
        // repeats this set of adapters and must stay in step with it.
        mPopSiftAdapter4 = new PopSiftAdapter(PopSiftData.getInstance().PriceRend, mContext, 2);
        mPopSiftAdapter5 = new PopSiftAdapter(PopSiftData.getInstance().Area, mContext);
        mPopSiftAdapter6 = new PopSiftAdapter(PopSiftData.getInstance().ChaoXiang, mContext);
        mPopSiftAdapter7 = new PopSiftAdapter(PopSiftData.getInstance().ZhuangXiu, mContext);
        mPopSiftAdapter8 = new PopSiftAdapter(PopSiftData.getInstance().ChuZuXingShi, mContext);
        mCGPropertys.setAdapter(mPopSiftAdapter1);
        mCGHuXing.setAdapter(mPopSiftAdapter2);
        mCGPayType.setAdapter(mPopSiftAdapter3);
        mCGPriceRend.setAdapter(mPopSiftAdapter4);
        mCGArea.setAdapter(mPopSiftAdapter5);
        mCGChaoXiang.setAdapter(mPopSiftAdapter6);
        mCGZhuangXiu.setAdapter(mPopSiftAdapter7);
        mCGChuZuXingShi.setAdapter(mPopSiftAdapter8);
    }

    /**
     * Toggles one option. Example: tapping an unselected cell at position 2 marks it selected and
     * sets Propertys item 2 to matched 1, and a second tap sets it back to 0.
     */
    private AdapterView.OnItemClickListener itemClickListener1 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
            // R.id.cb is the cell's label view. Its selected flag, not the model's matched value,
            // decides which way the toggle goes.
            TextView button = (TextView) view.findViewById(R.id.cb);
            if (!button.isSelected()) {
                button.setSelected(true);
                PopSiftData.getInstance().Propertys.get(position).setMatched(1);
            } else {
                button.setSelected(false);
                PopSiftData.getInstance().Propertys.get(position).setMatched(0);
            }
            // Hands the tapped position to the adapter, then notifyDataSetChanged makes the grid
            // rebind its cells from the adapter.
            mPopSiftAdapter1.setSelectedPosition(position);
            mPopSiftAdapter1.notifyDataSetChanged();
        }
    };
    /**
     * Listeners 2 to 8 repeat listener 1, each on its own PopSiftData list and adapter.
     */
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
            TextView button = (TextView) view.findViewById(R.id.cb);
            if (!button.isSelected()) {
                button.setSelected(true);
                PopSiftData.getInstance().HuXing.get(position).setMatched(1);
            } else {
                button.setSelected(false);
                PopSiftData.getInstance().HuXing.get(position).setMatched(0);
            }
            mPopSiftAdapter2.setSelectedPosition(position);
            mPopSiftAdapter2.notifyDataSetChanged();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
            TextView button = (TextView) view.findViewById(R.id.cb);
            if (!button.isSelected()) {
                button.setSelected(true);
                PopSiftData.getInstance().PayType.get(position).setMatched(1);
            } else {
                button.setSelected(false);
                PopSiftData.getInstance().PayType.get(position).setMatched(0);
            }
            mPopSiftAdapter3.setSelectedPosition(position);
            mPopSiftAdapter3.notifyDataSetChanged();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener4 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
            TextView button = (TextView) view.findViewById(R.id.cb);
            if (!button.isSelected()) {
                button.setSelected(true);
                PopSiftData.getInstance().PriceRend.get(position).setMatched(1);
            } else {
                button.setSelected(false);
                PopSiftData.getInstance().PriceRend.get(position).setMatched(0);
            }
            mPopSiftAdapter4.setSelectedPosition(position);
            mPopSiftAdapter4.notifyDataSetChanged();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener5 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
            TextView button = (TextView) view.findViewById(R.id.cb);
            if (!button.isSelected()) {
                button.setSelected(true);
                PopSiftData.getInstance().Area.get(position).setMatched(1);
            } else {
                button.setSelected(false);
                PopSiftData.getInstance().Area.get(position).setMatched(0);
            }
            mPopSiftAdapter5.setSelectedPosition(position);
            mPopSiftAdapter5.notifyDataSetChanged();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener6 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
            TextView button = (TextView) view.findViewById(R.id.cb);
            if (!button.isSelected()) {
                button.setSelected(true);
                PopSiftData.getInstance().ChaoXiang.get(position).setMatched(1);
            } else {
                button.setSelected(false);
                PopSiftData.getInstance().ChaoXiang.get(position).setMatched(0);
            }
            mPopSiftAdapter6.setSelectedPosition(position);
            mPopSiftAdapter6.notifyDataSetChanged();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener7 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
            TextView button = (TextView) view.findViewById(R.id.cb);
            if (!button.isSelected()) {
                button.setSelected(true);
                PopSiftData.getInstance().ZhuangXiu.get(position).setMatched(1);
            } else {
                button.setSelected(false);
                PopSiftData.getInstance().ZhuangXiu.get(position).setMatched(0);
            }
            mPopSiftAdapter7.setSelectedPosition(position);
            mPopSiftAdapter7.notifyDataSetChanged();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener8 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
            TextView button = (TextView) view.findViewById(R.id.cb);
            if (!button.isSelected()) {
                button.setSelected(true);
                PopSiftData.getInstance().ChuZuXingShi.get(position).setMatched(1);
            } else {
                button.setSelected(false);
                PopSiftData.getInstance().ChuZuXingShi.get(position).setMatched(0);
            }
            mPopSiftAdapter8.setSelectedPosition(position);
            mPopSiftAdapter8.notifyDataSetChanged();
        }
    };
    /**
     * Works on ShuXingSent through mPopSiftAdapter9. That adapter is assigned when the grid gets
     * its adapter, so the grid has no cells to tap before then.
     */
    private AdapterView.OnItemClickListener itemClickListener9 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
            TextView button = (TextView) view.findViewById(R.id.cb);
            if (!button.isSelected()) {
                button.setSelected(true);
                PopSiftData.getInstance().ShuXingSent.get(position).setMatched(1);
            } else {
                button.setSelected(false);
                PopSiftData.getInstance().ShuXingSent.get(position).setMatched(0);
            }
            mPopSiftAdapter9.setSelectedPosition(position);
            mPopSiftAdapter9.notifyDataSetChanged();
        }
    };

    /**
     * The popup is reused, so this can run again after a dismissal. It dims the activity to 0.5,
     * and onDismiss brings it back to 1.
     */
    public void showPopupWindow() {
        pop.showAtLocation(mView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        backgroundAlpha((float) 0.5);

    }

    public void setContent(String str) {

    }

    /**
     * mContext must be an ADoorActivity, because any other Context throws ClassCastException at
     * the cast. The alpha applies to the whole activity window behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        ADoorActivity activity = (ADoorActivity) mContext;    //调用当前Activity传过来的参数
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * The blank area and the root layout only dismiss. Clear and confirm act on the shared
     * PopSiftData.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view:
                pop.dismiss();
                break;
            case R.id.ll:
                pop.dismiss();
                break;
            case R.id.clear:
                // ClearAll runs first, so the new adapters are built over the state it leaves.
                PopSiftData.getInstance().ClearAll();
                // Fresh adapters make each grid build new cell views through setAdapter. The
                // selected flags that the item listeners put on the old views therefore don't
                // survive. A plain notifyDataSetChanged could reuse those views.
                mPopSiftAdapter1 = new PopSiftAdapter(PopSiftData.getInstance().Propertys, mContext);
                mPopSiftAdapter2 = new PopSiftAdapter(PopSiftData.getInstance().HuXing, mContext);
                mPopSiftAdapter3 = new PopSiftAdapter(PopSiftData.getInstance().PayType, mContext);
                mPopSiftAdapter4 = new PopSiftAdapter(PopSiftData.getInstance().PriceRend, mContext, 2);
                mPopSiftAdapter5 = new PopSiftAdapter(PopSiftData.getInstance().Area, mContext);
                mPopSiftAdapter6 = new PopSiftAdapter(PopSiftData.getInstance().ChaoXiang, mContext);
                mPopSiftAdapter7 = new PopSiftAdapter(PopSiftData.getInstance().ZhuangXiu, mContext);
                mPopSiftAdapter8 = new PopSiftAdapter(PopSiftData.getInstance().ChuZuXingShi, mContext);
                // Unlike init, clear binds the ninth grid directly from ShuXingSent's current
                // contents without waiting for the label request.
                mPopSiftAdapter9 = new PopSiftAdapter(PopSiftData.getInstance().ShuXingSent, mContext);

                mCGPropertys.setAdapter(mPopSiftAdapter1);
                mCGHuXing.setAdapter(mPopSiftAdapter2);
                mCGPayType.setAdapter(mPopSiftAdapter3);
                mCGPriceRend.setAdapter(mPopSiftAdapter4);
                mCGArea.setAdapter(mPopSiftAdapter5);
                mCGChaoXiang.setAdapter(mPopSiftAdapter6);
                mCGZhuangXiu.setAdapter(mPopSiftAdapter7);
                mCGChuZuXingShi.setAdapter(mPopSiftAdapter8);
                mCGShuXingOld.setAdapter(mPopSiftAdapter9);
                break;
            case R.id.ok:
                // ChooseAll runs before the post, so whatever it sets in PopSiftData is in place
                // when subscribers handle the event.
                PopSiftData.getInstance().ChooseAll();
                EventBus.getDefault().post(new FilterResult(FilterResult.TYPE.RENT_HOUSE));
                pop.dismiss();

                break;
        }
    }

    @Override
    public void onDismiss() {
        backgroundAlpha((float) 1);
    }

    /**
     * Loads the labels for the given house type. On failure ShuXingSent keeps whatever it held
     * before, and the ninth grid shows that.
     */
    private void getHouseLable(String houseType) {

        // The reply is parsed as JSON into HouseLableEntity by JsonGenericsSerializator before
        // onResponse sees it.
        MyApplication.get().getMoccaApi().getHouseLable(houseType, new GenericsCallback<HouseLableEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On error the grid still gets an adapter, over the list's existing contents.
                mPopSiftAdapter9 = new PopSiftAdapter(PopSiftData.getInstance().ShuXingSent, mContext);
                mCGShuXingOld.setAdapter(mPopSiftAdapter9);
            }

            @Override
            public void onResponse(HouseLableEntity response, int id) {
                // Only status "100000" updates the grid. Any other status leaves ShuXingSent
                // untouched and binds no adapter, so the ninth grid stays empty.
                if (response.status.equals("100000")) {
                    // ShuXingSent lives in the singleton, so clearing before adding keeps repeated
                    // loads from stacking duplicate labels.
                    PopSiftData.getInstance().ShuXingSent.clear();
                    for (HouseLableEntity.DataBean label : response.data) {
                        PopSiftData.getInstance().ShuXingSent.add(new Test(label.property_value, label.property, 0));
                    }
                    // A new adapter over the refilled list replaces any earlier one, and listener
                    // 9 then uses it.
                    mPopSiftAdapter9 = new PopSiftAdapter(PopSiftData.getInstance().ShuXingSent, mContext);
                    mCGShuXingOld.setAdapter(mPopSiftAdapter9);
                }
            }
        });

    }


}
