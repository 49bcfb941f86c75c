/*
 * Shows a right-anchored, full-height popup that lists areas and dims the host window behind it.
 * The constructor inflates the layout, binds a list adapter to an internal list and configures the
 * PopupWindow. Callers then fill the popup with setList and setCurrentArea and open it with show.
 * Tapping a row reports the item to the registered listener, marks only that row checked and
 * closes the popup. The dismiss callback then restores the window's full opacity.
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
import com.ralsaza.adoor.thefirstdoor.entity.LoctionEntity.DataBean;

import java.util.ArrayList;
import java.util.List;

public class AreaPop implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener {

    private Activity mActivity;
    private PopupWindow pop;
    private ListView lvAreas;
    private TextView tvCurrent;
    /**
     * Backing list handed to the adapter once in init; later updates refill this same object in
     * place instead of replacing it.
     */
    private List<DataBean> mDatas = new ArrayList<>();
    private PopLoctionAdapter mAdapter;
    private final LayoutInflater mInflator;

    public AreaPop(Activity context) {
        this.mActivity = context;
        mInflator = LayoutInflater.from(mActivity);
        init();
    }

    private void init() {
        View view = mInflator.inflate(R.layout.draw_new_house, null);
        tvCurrent = (TextView) view.findViewById(R.id.tv_current);
        lvAreas = (ListView) view.findViewById(R.id.lv_area);
        mDatas.clear();
        mAdapter = new PopLoctionAdapter(mActivity, mDatas);
        lvAreas.setAdapter(mAdapter);
        lvAreas.setOnItemClickListener(this);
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
        // Width is 300/375 of the screen width, e.g. a 1080 px display gives (int)(1080*300/375) =
        // 864 px, while the height spans the full display.
        pop.setWidth((int) (display.getWidth() * 300f / 375f));
        pop.setHeight(display.getHeight());
        pop.setAnimationStyle(R.style.popwin_anim_style);
        pop.setOnDismissListener(this);
    }

    public void show(View parent) {
        pop.showAtLocation(parent, Gravity.RIGHT | Gravity.BOTTOM, 0, 0);
        // Sets the activity window's alpha to 0.5 so the content behind the popup looks dimmed
        // until onDismiss sets it back to 1.
        backgroundAlpha(0.5f);
    }

    public void setCurrentArea(String district) {
        tvCurrent.setText(district);
    }

    public void setList(List datas) {
        // A null or empty list is ignored, so the previous entries stay shown.
        if (datas != null && datas.size() > 0) {
            mDatas.clear();
            mDatas.addAll(datas);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    private OnAreaClickListener mListener;

    public void setOnAreaClickListener(OnAreaClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a registered listener the tap does nothing at all: the checked state does not
        // change and the popup stays open.
        if (mListener != null) {
            DataBean area = mDatas.get(position);
            mListener.onAreaClick(area);
            int size = mDatas.size();
            for (int i = 0; i < size; i++) {
                DataBean dataBean = mDatas.get(i);
                // Single choice: only the tapped row ends checked, e.g. tapping position 2 of 4
                // rows leaves rows 0, 1 and 3 unchecked.
                dataBean.setChecked(i == position);
            }
            mAdapter.notifyDataSetChanged();
            pop.dismiss();
        }
    }

    public interface OnAreaClickListener {
        void onAreaClick(DataBean bean);
    }

    /**
     * Clears the checked flag on every row and refreshes the list without closing the popup.
     */
    public void setAllUnChecked() {
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            DataBean bean = mDatas.get(i);
            bean.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
    }
}
