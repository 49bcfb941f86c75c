/*
 * Shows Baidu map POI results as rows of name and address. The part of the name that matches the
 * current search text is colored.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.ralsaza.adoor.thefirstdoor.R;

import java.util.List;

public class PoiListAdapter extends CommonAdapter<PoiInfo> {

    private int mColor ;
    private String mInput;

    public PoiListAdapter(Context context, List<PoiInfo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        // The highlight color is resolved once here, not on every row.
        mColor = mContext.getResources().getColor(R.color.yellow_line);
    }

    /**
     * Only later convert calls see the new text. Rows already shown keep their old highlight until
     * they are rebound.
     */
    public void setInput(String s){
        mInput = s;
    }

    @Override
    public void convert(ViewHolder holder, PoiInfo poiInfo, int position) {
        //设置地址
        holder.setText(R.id.tv_address,poiInfo.address);
        //地址标题
        String name = poiInfo.name;
        TextView tvName = holder.getView(R.id.tv_name);
        //变色
        if(!TextUtils.isEmpty(mInput) && name.contains(mInput)){
            SpannableStringBuilder spannable = new SpannableStringBuilder(name);
            ForegroundColorSpan span = new ForegroundColorSpan(mColor);
            // Only the first occurrence is colored. For example, the name "Park Road Park" with
            // input "Park" gets its span from 0 to 4.
            spannable.setSpan(span,name.indexOf(mInput),name.indexOf(mInput) + mInput.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(spannable);
        }else
            tvName.setText(name);
    }
}
