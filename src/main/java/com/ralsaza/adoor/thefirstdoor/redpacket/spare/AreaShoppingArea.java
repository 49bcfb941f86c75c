/*
 * Shows a right-anchored, full-height popup with two lists, areas and shopping areas, and dims the
 * host window behind it. The constructor inflates the layout, binds one adapter per list and
 * configures the PopupWindow. Callers fill the lists with setList and setShoppings, set the header
 * text with setCurrentArea and open the popup with show. Picking an area reports it through
 * onAreaClick and keeps the popup open unless its id is -1. Picking a shopping area reports it
 * through onShoppingClick and closes the popup. Each list keeps a single checked row, and
 * dismissing restores the window's full opacity.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.PopLoctionAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.LoctionEntity;

import java.util.ArrayList;
import java.util.List;

public class AreaShoppingArea implements PopupWindow.OnDismissListener {
    private PopupWindow pop;
    private LayoutInflater mInflator;
    private Activity mActivity;
    private TextView tvCurrent;
    private PopLoctionAdapter mAdapter;
    /**
     * Rows of the area list; its adapter is built over this object, and setList refills it in
     * place.
     */
    private List<LoctionEntity.DataBean> nAreaDatas = new ArrayList<>();
    /**
     * Rows of the shopping list, refilled in place by setShoppings.
     */
    private List<LoctionEntity.DataBean> mShoppingDatas = new ArrayList<>();
    private PopLoctionAdapter mShoppingAdapter;

    public AreaShoppingArea(Activity context) {
        this.mActivity = context;
        mInflator = LayoutInflater.from(mActivity);
        init();
    }

    private void init() {
        View view = mInflator.inflate(R.layout.draw_rent_house, null);
        tvCurrent = (TextView) view.findViewById(R.id.tv_current);
        ListView lvAreas = (ListView) view.findViewById(R.id.lv_area);
        ListView lvShopping = (ListView) view.findViewById(R.id.lv_shopping);
        nAreaDatas.clear();
        mAdapter = new PopLoctionAdapter(mActivity, nAreaDatas);
        lvAreas.setAdapter(mAdapter);
        lvAreas.setOnItemClickListener(mAreasItemClick);
        mShoppingDatas.clear();
        mShoppingAdapter = new PopLoctionAdapter(mActivity, mShoppingDatas);
        lvShopping.setAdapter(mShoppingAdapter);
        lvShopping.setOnItemClickListener(mShoppingItemClick);
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            mActivity.getResources().getDimensionPixelSize(resourceId);
        }
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setClippingEnabled(false);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        // Width is 300/375 of the display width, e.g. 750 px gives 600 px, and the height matches
        // the full display.
        pop.setWidth((int) (display.getWidth() * 300f / 375f));
        pop.setHeight(display.getHeight());
        pop.setAnimationStyle(R.style.popwin_anim_style);
        pop.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        pop.dismiss();
        backgroundAlpha(1f);

    }


    public void show(View parent) {
        pop.showAtLocation(parent, Gravity.RIGHT | Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    private AdapterView.OnItemClickListener mShoppingItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The listener is optional here; the checked state and the dismiss below run even when
            // no listener is set.
            if (mAreaItemClickListener != null) {
                mAreaItemClickListener.onShoppingClick(mShoppingDatas.get(position));
            }
            int size = mShoppingDatas.size();
            for (int i = 0; i < size; i++) {
                LoctionEntity.DataBean dataBean = mShoppingDatas.get(i);
                dataBean.setChecked(i == position);
            }
            mShoppingAdapter.notifyDataSetChanged();
            // Every shopping-area pick closes the popup, unlike an area pick.
            pop.dismiss();
        }
    };

    private AdapterView.OnItemClickListener mAreasItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mAreaItemClickListener != null) {
                LoctionEntity.DataBean dataBean = nAreaDatas.get(position);
                int areaId = dataBean.getId();
                mAreaItemClickListener.onAreaClick(dataBean);
                // an id of -1 closes the popup right away
                if (areaId == -1) {
                    pop.dismiss();
                }
            }
            // The checked row is updated even with no listener set, and for any id other than -1
            // the popup stays open after an area pick.
            int size = nAreaDatas.size();
            for (int i = 0; i < size; i++) {
                LoctionEntity.DataBean dataBean = nAreaDatas.get(i);
                dataBean.setChecked(i == position);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Null or empty input leaves the current area rows unchanged; setShoppings treats its input
     * the same way.
     */
    public void setList(List<LoctionEntity.DataBean> dataBeen) {
        if (dataBeen != null && dataBeen.size() > 0) {
            nAreaDatas.clear();
            nAreaDatas.addAll(dataBeen);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setShoppings(List<LoctionEntity.DataBean> dataBeen) {
        if (dataBeen != null && dataBeen.size() > 0) {
            mShoppingDatas.clear();
            mShoppingDatas.addAll(dataBeen);
            mShoppingAdapter.notifyDataSetChanged();
        }

    }

    public void setCurrentArea(String district) {
        // tvCurrent comes from findViewById in init, so this check only matters if the layout has
        // no tv_current view.
        if (tvCurrent != null) {
            tvCurrent.setText(district);
        }
    }

    private OnAreaItemClickListener mAreaItemClickListener;

    public void setOnAreaItemClickListener(OnAreaItemClickListener listener) {
        mAreaItemClickListener = listener;
    }

    /**
     * Callback pair, one method for each list; both receive the tapped row's entity object from
     * the backing list.
     */
    public interface OnAreaItemClickListener {
        void onAreaClick(LoctionEntity.DataBean bean);

        void onShoppingClick(LoctionEntity.DataBean bean);
    }

    /**
     * Clears the checked flag in both lists and refreshes each adapter, leaving the popup open or
     * closed as it was.
     */
    public void setAllUnChecked() {
        int size = nAreaDatas.size();
        for (int i = 0; i < size; i++) {
            LoctionEntity.DataBean dataBean = nAreaDatas.get(i);
            dataBean.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
        size = mShoppingDatas.size();
        for (int i = 0; i < size; i++) {
            LoctionEntity.DataBean dataBean = mShoppingDatas.get(i);
            dataBean.setChecked(false);
        }
        mShoppingAdapter.notifyDataSetChanged();
    }
}
