/*
 * Binds rental listings to a RecyclerView through BaseRecyclerAdapter with the bn_rendhouse_item
 * layout. For each item it writes the name, location, property and type labels, live state, price,
 * up to three tags, two images and watch count into the row. The rules are the same as in
 * HomeOldHouseAdapter; only the type label and the live state are set in the opposite order.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.base.BaseRecyclerAdapter;
import com.ralsaza.adoor.thefirstdoor.base.RecyclerViewHolder;
import com.ralsaza.adoor.thefirstdoor.entity.NewRendHouseEntity;

import java.util.List;

public class HomeRendHouseAdapter extends BaseRecyclerAdapter<NewRendHouseEntity.DataBeanX.DataBean> {
	private Context mContext;

	public HomeRendHouseAdapter(RecyclerView recyclerView, List<NewRendHouseEntity.DataBeanX.DataBean> datas) {
		super(recyclerView, datas, R.layout.bn_rendhouse_item);
		mContext = recyclerView.getContext();
	}

	@Override
	public void bindConvert(RecyclerViewHolder holder, int position, NewRendHouseEntity.DataBeanX.DataBean dataBean, boolean isScrolling) {
		holder.setText(R.id.project_name, dataBean.project_name);
		// pro_name must be non-null. When it equals city_name, the city and area are shown;
		// otherwise the province and city are shown.
		if (dataBean.pro_name.equals(dataBean.city_name)) {
			holder.setText(R.id.tv_address, dataBean.city_name + " " + dataBean.area_name);
		} else {
			holder.setText(R.id.tv_address, dataBean.pro_name + " " + dataBean.city_name);
		}
		holder.setText(R.id.house_nature, dataBean.property);
		// live_type must be non-null. Values other than new or second get the rental label.
		if (dataBean.live_type.equals("new")) {
			holder.setText(R.id.house_type, "新房");
		} else if (dataBean.live_type.equals("second")) {
			holder.setText(R.id.house_type, "二手房");
		} else {
			holder.setText(R.id.house_type, "租房");
		}
		// The point view is shown only while live and hidden otherwise, set both ways because rows
		// are reused.
		if (dataBean.is_live) {
			holder.setText(R.id.is_live, "直播中");
			holder.getView(R.id.point).setVisibility(View.VISIBLE);
		} else {
			holder.setText(R.id.is_live, "回放");
			holder.getView(R.id.point).setVisibility(View.GONE);
		}
		holder.setText(R.id.tv_price, dataBean.price);
		List<NewRendHouseEntity.DataBeanX.DataBean.LabelBean> sourceArr = dataBean.label;
		StringBuilder stringBuilder = new StringBuilder();
		// label must be non-null, and only its first three entries are used. Entries a, b, c, d
		// give "· a  · b  · c  ", while a and b alone give "·  a  ·  b  ", with two spaces after
		// each dot.
		if (sourceArr.size() < 3) {
			for (int i = 0; i < sourceArr.size(); i++) {
				stringBuilder.append("·  " + sourceArr.get(i).property_value + "  ");
			}
		} else {
			for (int i = 0; i < 3; i++) {
				stringBuilder.append("· " + sourceArr.get(i).property_value + "  ");
			}
		}
		holder.setText(R.id.house_lable, stringBuilder.toString());
		holder.setNetBitmapImage(mContext, dataBean.project_img, R.id.image_project);
		holder.setNetBitmapImage(mContext, dataBean.avatar_url, R.id.portrait);
		// A watch_num of 5 is shown as "5人".
		holder.setText(R.id.tv_num, dataBean.watch_num + "人");
	}
}
