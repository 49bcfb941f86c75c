/*
 * Lists recharge options. Each row shows a diamond count, a whole-yuan price and a highlighted or
 * gray frame, chosen by the entry's flag. Rows are recycled through a ButterKnife-bound ViewHolder
 * kept in the view's tag.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.RechargePriceEntity;

import java.util.List;

public class RechargePriceAdapter extends BaseAdapter {
    List<RechargePriceEntity.DataBean> list;
    private Context mContext;
    private int lastPosition = 0;

    public RechargePriceAdapter(int lastPosition, List<RechargePriceEntity.DataBean> list, Context context) {
        this.list = list;
        mContext = context;
        this.lastPosition = lastPosition;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.recharge_price_item, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // Appends 钻石 to the count, so 60 becomes "60钻石".
        vh.mTvNum.setText(list.get(i).getDiamonds() + "钻石");
        // The dot is escaped because split takes a regular expression, where a bare dot matches
        // every character and leaves no pieces. Only the part before the decimal point is shown:
        // "30.00" gives ["30","00"] and the text "￥30", and "30" with no dot also gives "￥30".
        String[] split = list.get(i).getRmb().split("\\.");
        // A value of just "." splits to an empty array. The guard then skips setText, and a
        // recycled row keeps its earlier price text.
        if (split.length > 0) {
            vh.mTvRmb.setText("￥" + split[0]);
        }
        Log.i("getIsSelected", "" + vh.mLinearMun.isSelected());

        // Both branches set the frame and both text colors, so a recycled row never keeps the
        // previous entry's colors.
        if (list.get(i).isFlag()) {
            vh.mLinearMun.setBackgroundResource(R.drawable.orange_shi_zhanghu_bg);
            vh.mTvNum.setTextColor(mContext.getResources().getColor(R.color.white));
            vh.mTvRmb.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            vh.mLinearMun.setBackgroundResource(R.drawable.gray_shi_zhanghu_bg);
            vh.mTvNum.setTextColor(mContext.getResources().getColor(R.color.bn_gray));
            vh.mTvRmb.setTextColor(mContext.getResources().getColor(R.color.bn_gray));
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tvNum)
        TextView mTvNum;
        @Bind(R.id.tvRmb)
        TextView mTvRmb;
        @Bind(R.id.linear_mun)
        LinearLayout mLinearMun;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
