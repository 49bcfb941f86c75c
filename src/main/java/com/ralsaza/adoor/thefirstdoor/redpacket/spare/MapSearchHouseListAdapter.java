/*
 * Lists map-search house results, showing each row's address and project name, with the first
 * occurrence of the current search text in the name coloured. notifyDataChange stores the new text
 * and rebinds all rows, so the highlight always follows the text given last.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

import java.util.List;

/**
 * 地图搜索楼盘列表适配器，高亮显示输入的关键字
 */

public class MapSearchHouseListAdapter extends CommonAdapter<MapSearchHouseBean> {
    /**
     * Highlight colour, read once from resources when the adapter is created.
     */
    private int mColor = mContext.getResources().getColor(R.color.yellow_line);
    private String mInput;

    public MapSearchHouseListAdapter(Context context, List<MapSearchHouseBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, MapSearchHouseBean item, int position) {

        helper.setText(R.id.tv_address, item.getAddress());
        String name = item.getProject_name();
        TextView tvName = helper.getView(R.id.tv_name);
        // Null or empty input, or a name that does not contain the text, shows the plain name.
        // Example: name "Sunny Garden" with input "Garden" colours characters 6 to 12, end
        // exclusive; only the first match is coloured.
        if (!TextUtils.isEmpty(mInput) && name.contains(mInput)) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(name);
            spannable.setSpan(new ForegroundColorSpan(mColor), name.indexOf(mInput), name.indexOf(mInput) + mInput.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(spannable);
        } else {
            tvName.setText(name);
        }
    }

    public void notifyDataChange(String input) {
        mInput = input;
        notifyDataSetChanged();
    }

}
