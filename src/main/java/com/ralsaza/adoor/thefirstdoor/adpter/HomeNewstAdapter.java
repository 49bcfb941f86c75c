/*
 * Fills each row of a list of latest listings, one HomeLatestEntity.DataBeanX.DataBean per row,
 * from the list and context held by MBaseAdapter. createView inflates bn_latest_item only when
 * there is no view to reuse and caches a ButterKnife-bound ViewHolder in the view's tag. On each
 * call it writes the item's texts, two images, live or replay state and red-packet badge into that
 * holder. Because row views are reused, most visibility switches set both states so the previous
 * item's state does not remain.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.HomeLatestEntity;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeNewstAdapter extends MBaseAdapter<HomeLatestEntity.DataBeanX.DataBean> {
	public HomeNewstAdapter(List<HomeLatestEntity.DataBeanX.DataBean> list, Context context) {
		super(list, context);
	}

	/**
	 * A null view means there is nothing to reuse, so the layout is inflated and a new holder is
	 * stored as its tag. Otherwise the holder comes back from the tag, so the tag must only ever
	 * hold a ViewHolder.
	 */
	@Override
	public View createView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.bn_latest_item, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Concatenating with an empty string turns a null field into the text "null" instead of
		// throwing.
		holder.mTvProject.setText("" + list.get(position).project_name);
		holder.mTvPeople.setText("" + list.get(position).nickname);
		holder.mHouseNature.setText("" + list.get(position).property);
		// live_type must be non-null because equals is called on it. new, second and rent each get
		// their own label; any other value, topics included, gets the last label.
		if (list.get(position).live_type.equals("new")) {
			holder.mHouseType.setText("新房");
		} else if (list.get(position).live_type.equals("second")) {
			holder.mHouseType.setText("二手房");
		} else if (list.get(position).live_type.equals("rent")) {
			holder.mHouseType.setText("租房");
		} else {
			holder.mHouseType.setText("话题");
		}
		// Only topics hides the property and address. The else branch makes both visible again, so
		// a reused row that last showed a topic does not keep them hidden.
		if(list.get(position).live_type.equals("topics")){
			holder.mHouseNature.setVisibility(View.GONE);
			holder.mTvAddress.setVisibility(View.GONE);
		}else {
			holder.mHouseNature.setVisibility(View.VISIBLE);
			holder.mTvAddress.setVisibility(View.VISIBLE);
		}
		// area_name must be non-null because trim is called on it. An empty or all-space value is
		// replaced by the fallback text.
		String address = list.get(position).area_name;
		if (TextUtils.isEmpty(address.trim()))
			address = "未知";
		holder.mTvAddress.setText("" + address);
		holder.mTvPrice.setText("" + list.get(position).price);
		Glide.with(context).load(list.get(position).project_img).into(holder.mImageProject);
		Glide.with(context).load(list.get(position).avatar_url).into(holder.mPortrait);
		holder.mLevel.setVisibility(View.GONE);
		// There are three states. Live and extern shows only mStatusE. Live and not extern shows
		// the live layout with the play icon; a watch_num of 12 shows 12 followed by 人. Not live
		// shows the replay icon, and 12 is followed by 人已观看.
		if (list.get(position).is_live) {
			if (list.get(position).is_extern) {
				holder.mLayoutLive.setVisibility(View.GONE);
				holder.mStatusE.setVisibility(View.VISIBLE);
			} else {
				holder.mLayoutLive.setVisibility(View.VISIBLE);
				holder.mStatusE.setVisibility(View.GONE);
				holder.mImageLiverecordPlay.setVisibility(View.GONE);
				holder.mImagePlay.setVisibility(View.VISIBLE);
				holder.mTvIsLive.setText("直播中");
				holder.mWatchNum.setText(list.get(position).watch_num + "人");
			}
		} else {
			holder.mLayoutLive.setVisibility(View.VISIBLE);
			holder.mStatusE.setVisibility(View.GONE);
			holder.mImageLiverecordPlay.setVisibility(View.VISIBLE);
			holder.mImagePlay.setVisibility(View.GONE);
			holder.mTvIsLive.setText("回放");
			holder.mWatchNum.setText(list.get(position).watch_num + "人已观看");
		}

		if (list.get(position).is_redpack) {
			holder.mImageRedPacket.setVisibility(View.VISIBLE);
		} else {
			holder.mImageRedPacket.setVisibility(View.GONE);
		}
		return view;
	}

	static class ViewHolder {
		@Bind(R.id.tv_people)
		TextView mTvPeople;
		@Bind(R.id.tv_project)
		TextView mTvProject;
		@Bind(R.id.tv_address)
		TextView mTvAddress;
		@Bind(R.id.tv_price)
		TextView mTvPrice;
		@Bind(R.id.image_project)
		ImageView mImageProject;
		@Bind(R.id.portrait)
		CircleImageView mPortrait;
		@Bind(R.id.level)
		ImageView mLevel;
		@Bind(R.id.watch_num)
		TextView mWatchNum;
		@Bind(R.id.tv_is_live)
		TextView mTvIsLive;
		@Bind(R.id.image_play)
		ImageView mImagePlay;
		@Bind(R.id.image_liverecord_play)
		ImageView mImageLiverecordPlay;
		@Bind(R.id.img_liveing_e)
		ImageView mImgLiveingE;
		@Bind(R.id.tv_live_e)
		TextView mTvLiveE;
		@Bind(R.id.status_e)
		AutoLinearLayout mStatusE;
		@Bind(R.id.layout_live)
		LinearLayout mLayoutLive;
		@Bind(R.id.image_red_packet)
		ImageView mImageRedPacket;
		@Bind(R.id.house_type)
		TextView mHouseType;
		@Bind(R.id.house_nature)
		TextView mHouseNature;
		@Bind(R.id.layout_up)
		RelativeLayout mLayoutUp;
		@Bind(R.id.relave_latest)
		RelativeLayout mRelaveLatest;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
