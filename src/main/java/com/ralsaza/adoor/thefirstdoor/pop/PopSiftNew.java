/*
 * Builds and runs a full-screen filter popup for new houses: five grids of options (property type,
 * developer brand, price, area and tags) whose selections live in the shared PopSiftData
 * singleton. The constructor inflates the layout, wires the listeners, sizes the popup and starts
 * an async request for the tag options. Tapping a grid cell toggles the matched flag of the
 * matching item in PopSiftData. Showing the popup dims the host activity and dismissing it undims
 * it. Confirming applies the selections through PopSiftData and posts a FilterResult on EventBus
 * so other code can re-run the search.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the click listener for the clear, confirm and backdrop views and as the dismiss listener
 * of its own popup, so all of its state is handled in one place.
 */
public class PopSiftNew implements View.OnClickListener, PopupWindow.OnDismissListener {

    private View mView;
    private Context mContext;
    private PopupWindow pop;
    /**
     * Backdrop area of the layout; tapping it closes the popup.
     */
    private View kongbai;
    private RelativeLayout mLinearLayout;

    private CustomGridView mCGPropertys;
    private CustomGridView mCGDiChanPinPai;
    private CustomGridView mCGPriceNew;
    private CustomGridView mCGArea;
    private CustomGridView mCGShuXingNew;

    /**
     * Adapters 1 to 4 are built in init and never null afterwards. Adapter 5 belongs to the tag
     * grid and stays null until the tag request in getHouseLable completes, so any code that
     * touches it must check for null first.
     */
    private PopSiftAdapter mPopSiftAdapter1;
    private PopSiftAdapter mPopSiftAdapter2;
    private PopSiftAdapter mPopSiftAdapter3;
    private PopSiftAdapter mPopSiftAdapter4;
    private PopSiftAdapter mPopSiftAdapter5;

    private TextView clear;
    private TextView ok;

    private Window mWindow;

    private TextView confirmCounter;

    /**
     * Both constructors store the context and then run init. The context is later cast to
     * ADoorActivity in backgroundAlpha, so it must be that activity.
     */
    public PopSiftNew(Context mContext, Window mWindow) {
        this.mContext = mContext;
        this.mWindow = mWindow;
        init();
    }

    public PopSiftNew(Context mContext, TextView confirmCounter) {
        this.mContext = mContext;
        this.confirmCounter = confirmCounter;
        init();
    }

    /**
     * Listener fields such as itemClickListener1 are declared lower in the class, but field
     * initializers run before the constructor body. Because of this they are already set when init
     * attaches them.
     */
    private void init() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_sift_new, null);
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
        mCGPropertys.setOnItemClickListener(itemClickListener1);
        mCGDiChanPinPai.setOnItemClickListener(itemClickListener2);
        mCGPriceNew.setOnItemClickListener(itemClickListener3);
        mCGArea.setOnItemClickListener(itemClickListener4);
        mCGShuXingNew.setOnItemClickListener(itemClickListener5);

        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 为获取屏幕宽、高
        // Fallback of 50 px, used only when the platform has no status_bar_height dimension
        // resource.
        int statusBarHeight1 = 50;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight1 = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        // The transparent background is what lets PopupWindow deliver outside touches and the back
        // key as dismissals on older platform versions.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        // Overrides the MATCH_PARENT height so the popup ends at the status bar. For example, a
        // 1920 px tall display with a 63 px status bar gives 1920 - 63 = 1857 px.
        pop.setHeight(d.getHeight() - statusBarHeight1);
        pop.setAnimationStyle(R.style.popwin_anim_style);

        // Runs asynchronously. The tag grid is bound in the callback, not in the adapter setup
        // below, so it may still be empty while the other four grids already show items.
        getHouseLable("new");

        mLinearLayout.setOnClickListener(this);
        clear.setOnClickListener(this);
        ok.setOnClickListener(this);
        pop.setOnDismissListener(this);
        // Each adapter wraps a list owned by the PopSiftData singleton, not a copy. Selections
        // made here are therefore seen by every other user of PopSiftData and survive after this
        // popup is closed.
        mPopSiftAdapter1 = new PopSiftAdapter(PopSiftData.getInstance().Propertys, mContext);
        mPopSiftAdapter2 = new PopSiftAdapter(PopSiftData.getInstance().DiChanPinPai, mContext);
        mPopSiftAdapter3 = new PopSiftAdapter(PopSiftData.getInstance().PriceNew, mContext);
        mPopSiftAdapter4 = new PopSiftAdapter(PopSiftData.getInstance().Area, mContext);
        mCGPropertys.setAdapter(mPopSiftAdapter1);
        mCGDiChanPinPai.setAdapter(mPopSiftAdapter2);
        mCGPriceNew.setAdapter(mPopSiftAdapter3);
        mCGArea.setAdapter(mPopSiftAdapter4);
    }

    /**
     * Redraws the four fixed grids from the current PopSiftData lists. It does not touch the tag
     * grid's adapter.
     */
    public void notifyDatasChanged() {
        mPopSiftAdapter1.notifyDataSetChanged();
        mPopSiftAdapter2.notifyDataSetChanged();
        mPopSiftAdapter3.notifyDataSetChanged();
        mPopSiftAdapter4.notifyDataSetChanged();
    }

    public void showPopupWindow() {
        // The popup is MATCH_PARENT wide and of fixed height, so anchoring it bottom-right with
        // zero offsets lines it up with the bottom edge of the screen.
        pop.showAtLocation(mView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        backgroundAlpha(0.5f);    // 0.0-1.0
    }

    public void setContent(String content) {
    }


    private List<Test> house_property = new ArrayList<Test>();

    /**
     * Sets the alpha of the whole activity window, so everything behind the popup fades. For
     * example, 0.5 while the popup is shown and 1 after onDismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        ADoorActivity activity = (ADoorActivity) mContext;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The backdrop and the outer layout both just close the popup. onDismiss then restores
            // the window alpha.
            case R.id.view:
                pop.dismiss();
                break;
            case R.id.ll:
                pop.dismiss();
                break;
            case R.id.clear:
                // ClearAll resets the shared lists, and each adapter is then redrawn from them.
                // Adapter 5 is skipped while the tag request has not yet bound it.
                PopSiftData.getInstance().ClearAll();
                mPopSiftAdapter1.notifyDataSetChanged();
                mPopSiftAdapter2.notifyDataSetChanged();
                mPopSiftAdapter3.notifyDataSetChanged();
                mPopSiftAdapter4.notifyDataSetChanged();
                if (mPopSiftAdapter5 != null) {
                    mPopSiftAdapter5.notifyDataSetChanged();
                }
                break;
            case R.id.ok:
                // The order matters here. ChooseAll runs first so that PopSiftData is final before
                // the event is posted, and dismiss comes before the post so the dimming is already
                // undone.
                PopSiftData.getInstance().ChooseAll();
                pop.dismiss();
                EventBus.getDefault().post(new FilterResult(FilterResult.TYPE.NEW_HOUSE));
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Runs on every kind of dismissal, including outside touches and the back key. This makes
        // it the single place that undoes the dimming from showPopupWindow.
        backgroundAlpha(1f);
    }

    /**
     * 获取房源标签，填充属性筛选项
     */
    private void getHouseLable(String house_type) {
        MyApplication
                .get()
                .getMoccaApi()
                .getHouseLable(house_type, new GenericsCallback<HouseLableEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the grid is still bound, using whatever ShuXingNew already
                        // holds. That may be tags loaded earlier into the shared singleton, or an
                        // empty list.
                        mPopSiftAdapter5 = new PopSiftAdapter(PopSiftData.getInstance().ShuXingNew, mContext);
                        mCGShuXingNew.setAdapter(mPopSiftAdapter5);
                    }

                    @Override
                    public void onResponse(HouseLableEntity houseLableEntity, int id) {
                        // Only the success status replaces the tag list. Any other status leaves
                        // ShuXingNew untouched and the grid with no adapter.
                        if (houseLableEntity.status.equals("100000")) {
                            //标签
                            PopSiftData.getInstance().ShuXingNew.clear();
                            // Each label becomes one Test item, built from its property_value and
                            // property fields, and the order the server sent is kept.
                            for (HouseLableEntity.DataBean label: houseLableEntity.data) {
                                PopSiftData.getInstance().ShuXingNew.add(
                                        new Test(label.property_value, label.property, 0));
                            }
                            // The tag grid gets its adapter only here or when the request fails.
                            // Until then it has no items, so itemClickListener5 cannot fire while
                            // mPopSiftAdapter5 is still null.
                            mPopSiftAdapter5 = new PopSiftAdapter(PopSiftData.getInstance().ShuXingNew, mContext);
                            mCGShuXingNew.setAdapter(mPopSiftAdapter5);
                        }
                    }
                });
    }

    /**
     * The grid cell's own view gives the current selected state. The tapped position is used as an
     * index into PopSiftData.Propertys, which is correct only because that same list backs
     * mPopSiftAdapter1.
     */
    private AdapterView.OnItemClickListener itemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView button = (TextView) view.findViewById(R.id.cb);
            if (button.isSelected() == false) {
                button.setSelected(true);
                // The value 1 marks the option as chosen and 0 clears it. These flags are what
                // ChooseAll and ClearAll later work on.
                PopSiftData.getInstance().Propertys.get(position).setMatched(1);
            } else {
                button.setSelected(false);
                PopSiftData.getInstance().Propertys.get(position).setMatched(0);
            }
            // After the view is toggled directly, the adapter is told the tapped position and
            // redrawn, so recycled cells show the flag stored in the data.
            mPopSiftAdapter1.setSelectedPosition(position);
            mPopSiftAdapter1.notifyDataSetChanged();
        }
    };

    /**
     * Same toggle as itemClickListener1, applied to the developer-brand grid and its list.
     */
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView button = (TextView) view.findViewById(R.id.cb);
            if (button.isSelected() == false) {
                button.setSelected(true);
                PopSiftData.getInstance().DiChanPinPai.get(position).setMatched(1);
            } else {
                button.setSelected(false);
                PopSiftData.getInstance().DiChanPinPai.get(position).setMatched(0);
            }
            mPopSiftAdapter2.setSelectedPosition(position);
            mPopSiftAdapter2.notifyDataSetChanged();
        }
    };

    /**
     * Same toggle, applied to the price grid and PriceNew.
     */
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView button = (TextView) view.findViewById(R.id.cb);
            if (button.isSelected() == false) {
                button.setSelected(true);
                PopSiftData.getInstance().PriceNew.get(position).setMatched(1);
            } else {
                button.setSelected(false);
                PopSiftData.getInstance().PriceNew.get(position).setMatched(0);
            }
            mPopSiftAdapter3.setSelectedPosition(position);
            mPopSiftAdapter3.notifyDataSetChanged();
        }
    };

    /**
     * Same toggle, applied to the area grid and Area.
     */
    private AdapterView.OnItemClickListener itemClickListener4 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView button = (TextView) view.findViewById(R.id.cb);
            if (button.isSelected() == false) {
                button.setSelected(true);
                PopSiftData.getInstance().Area.get(position).setMatched(1);
            } else {
                button.setSelected(false);
                PopSiftData.getInstance().Area.get(position).setMatched(0);
            }
            mPopSiftAdapter4.setSelectedPosition(position);
            mPopSiftAdapter4.notifyDataSetChanged();
        }
    };

    /**
     * Same toggle, applied to the tag grid. It relies on mPopSiftAdapter5 being set, which holds
     * once the grid has items to tap.
     */
    private AdapterView.OnItemClickListener itemClickListener5 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView button = (TextView) view.findViewById(R.id.cb);
            if (button.isSelected() == false) {
                button.setSelected(true);
                PopSiftData.getInstance().ShuXingNew.get(position).setMatched(1);
            } else {
                button.setSelected(false);
                PopSiftData.getInstance().ShuXingNew.get(position).setMatched(0);
            }
            mPopSiftAdapter5.setSelectedPosition(position);
            mPopSiftAdapter5.notifyDataSetChanged();
        }
    };
}
