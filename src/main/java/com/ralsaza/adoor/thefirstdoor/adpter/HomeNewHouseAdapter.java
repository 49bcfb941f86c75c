/*
 * Fills each bn_newhouse_item row of a RecyclerView with one house listing. A row shows the name,
 * the location, the live or replay state, the property and listing type, the price, up to three
 * labels, two network images and the viewer count. BaseRecyclerAdapter calls bindConvert with the
 * item for each position.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.base.BaseRecyclerAdapter;
import com.ralsaza.adoor.thefirstdoor.base.RecyclerViewHolder;
import com.ralsaza.adoor.thefirstdoor.entity.NewHouseList2Entity;

import java.util.List;

public class HomeNewHouseAdapter extends BaseRecyclerAdapter<NewHouseList2Entity.DataBeanX.DataBean> {
    private Context mContext;

    public HomeNewHouseAdapter(RecyclerView recyclerView, List<NewHouseList2Entity.DataBeanX.DataBean> data) {
        super(recyclerView, data, R.layout.bn_newhouse_item);
        mContext = recyclerView.getContext();
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, int position, NewHouseList2Entity.DataBeanX.DataBean item, boolean isScrolling) {
        holder.setText(R.id.project_name, item.project_name);
        // Equal province and city names would repeat, so the row shows city plus area instead of
        // province plus city.
        if (item.pro_name.equals(item.city_name)) {
            holder.setText(R.id.tv_address, item.city_name + " " + item.area_name);
        } else {
            holder.setText(R.id.tv_address, item.pro_name + " " + item.city_name);
        }
        // The point view is visible only while the listing is live.
        if (item.is_live) {
            holder.setText(R.id.is_live, "直播中");
            holder.getView(R.id.point).setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.is_live, "回放");
            holder.getView(R.id.point).setVisibility(View.GONE);
        }
        holder.setText(R.id.house_nature, item.property);
        // Any live_type other than new or second is labelled as a rental.
        if (item.live_type.equals("new")) {
            holder.setText(R.id.house_type, "新房");
        } else if (item.live_type.equals("second")) {
            holder.setText(R.id.house_type, "二手房");
        } else {
            holder.setText(R.id.house_type, "租房");
        }
        holder.setText(R.id.tv_price, item.price);
        List<NewHouseList2Entity.DataBeanX.DataBean.LabelBean> sourceArr = item.label;
        StringBuilder sb = new StringBuilder();
        // At most three labels are joined. Four labels A, B, C and D give "· A  · B  · C  ". With
        // fewer than three, each dot is followed by two spaces instead of one.
        if (sourceArr.size() < 3) {
            for (int i = 0; i < sourceArr.size(); i++) {
                sb.append("·  " + sourceArr.get(i).property_value + "  ");
            }
        } else {
            for (int i = 0; i < 3; i++) {
                sb.append("· " + sourceArr.get(i).property_value + "  ");
            }
        }
        holder.setText(R.id.house_lable, sb.toString());
        holder.setNetBitmapImage(mContext, item.project_img,R.id.image_project);
        holder.setNetBitmapImage(mContext,item.avatar_url,R.id.portrait);
        // The count is followed by the person unit, so watch_num 25 shows as "25人".
        holder.setText(R.id.tv_num, item.watch_num + "人");
    }
}
