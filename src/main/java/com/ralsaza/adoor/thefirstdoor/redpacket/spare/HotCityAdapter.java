/*
 * Lists cities with a checkbox each and keeps at most one of them checked: the one whose name
 * matches the city last passed to setCheckedBox.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.ralsaza.adoor.thefirstdoor.R;

import java.util.List;

public class HotCityAdapter extends CommonAdapter<CityBean> {

    private  int checkedPostion;

    public HotCityAdapter(Context context, List<CityBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        // An out-of-range position means no city is checked
        checkedPostion = mDatas.size() + 1;
    }

    @Override
    public void convert(ViewHolder helper, CityBean item, int position) {


        CheckBox cbCheckBox = (CheckBox) helper.getView(R.id.cb_city);

        // Only the row at checkedPostion is checked, and every other row is set unchecked
        // explicitly on each bind.
        if (position == checkedPostion) {
            cbCheckBox.setChecked(true);
        } else {
            cbCheckBox.setChecked(false);
        }

        helper.setText(R.id.cb_city, item.getName());

    }

    public void setCheckedBox(String currentCity) {
        int count = mDatas.size();
        for (int i = 0; i < count; i++) {
            CityBean cityBean = mDatas.get(i);
            // Both names are trimmed before comparing, and the first match wins. With cities A and
            // B, passing " B " sets the position to 1. currentCity and each city name must be
            // non-null.
            if (TextUtils.equals(cityBean.getName().trim(), currentCity.trim())) {
                checkedPostion = i;
                notifyDataSetChanged();

                return;
            }
        }

        // With no match the position resets to size plus one. With two cities it becomes 3, so no
        // row is checked.
        checkedPostion = mDatas.size() + 1;
        notifyDataSetChanged();
    }
}
