/*
 * Fills list rows for a collection of live or recorded house listings and routes taps on them.
 * getView reuses a holder stored in each row's tag and writes the item's title, listing kind, up
 * to three labels, address, price, images and viewer counts. The type string given to the
 * constructor can then override the live/replay display. Taps on the house block open one of three
 * detail screens chosen by the item's live type. Taps on the cover or the avatar either show a
 * payment popup, passing the tag along, or start playback through setPlayHistory.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.PayPlayPopsWindows;
import com.ralsaza.adoor.thefirstdoor.entity.MyCollctionEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;

import java.util.List;

public class MyColloctionAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and to start activities; setPlayHistory also casts it to Activity.
     */
    private Context mContext;
    /**
     * Held as given, so changes the caller makes to this list appear the next time rows are drawn.
     */
    private List<MyCollctionEntity.DataBean> data;
    /**
     * Passed unchanged to every payment popup this adapter opens.
     */
    private final String tag;
    /**
     * Display mode. getView compares it with "other_live", "my_live" and "my_video" by calling
     * equals on it, so a null value throws there.
     */
    String type;

    public MyColloctionAdapter(Context context, List<MyCollctionEntity.DataBean> data, String type, String tag) {
        this.mContext = context;
        this.data = data;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Final so that the click listeners below can reach this row's holder.
        final ViewHolder vh;
        if (convertView == null) {
            // With a null parent, the layout attributes on the item layout's root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.my_collction_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            // A recycled row still shows the previous item's state, so every view changed below
            // has to be set for both outcomes of each test.
            vh = (ViewHolder) convertView.getTag();
        }
        vh.mProjectName.setText(data.get(position).getProject_name());
        // The pay icon is shown only for items marked as paid content.
        if (data.get(position).isIs_fee()) {
            vh.mPaylook.setVisibility(View.VISIBLE);
        } else {
            vh.mPaylook.setVisibility(View.GONE);
        }
        // Any live type other than "new" or "second", including null, is shown as a rental. The
        // same value is passed to Rank to set the type icon.
        if ("new".equals(data.get(position).getLive_type())) {
            vh.mHouseNature.setText("新房");
            Rank.getInstance().house_type(data.get(position).getLive_type(), vh.mImgType);
        } else if ("second".equals(data.get(position).getLive_type())) {
            vh.mHouseNature.setText("二手房");
            Rank.getInstance().house_type(data.get(position).getLive_type(), vh.mImgType);
        } else {
            vh.mHouseNature.setText("租房");
            Rank.getInstance().house_type(data.get(position).getLive_type(), vh.mImgType);
        }
        List<MyCollctionEntity.DataBean.LabelBean> sourceArr = data.get(position).getLabel();
        StringBuilder sb = new StringBuilder();
        // At most the first three labels are used. With five labels a, b, c, d, e the text becomes
        // "·a  ·b  ·c  ", and an empty list leaves the text empty.
        if (sourceArr.size() < 3) {
            for (int i = 0; i < sourceArr.size(); i++) {
                sb.append("·" + sourceArr.get(i).getProperty_value() + "  ");
            }
        } else {
            for (int i = 0; i < 3; i++) {
                sb.append("·" + sourceArr.get(i).getProperty_value() + "  ");
            }
        }
        // Live items show the live dot and the viewer block. Replays hide both and show the watch
        // count followed by "人观看" instead.
        if (data.get(position).isIs_live()) {//直播
            vh.mIsLive.setText("直播中");
            vh.mPoint.setVisibility(View.VISIBLE);
            vh.mTvWatchNum.setVisibility(View.GONE);
            vh.mLinearWacthNum.setVisibility(View.VISIBLE);
        } else {//回放
            vh.mIsLive.setText("回放");
            vh.mPoint.setVisibility(View.GONE);
            vh.mTvWatchNum.setVisibility(View.VISIBLE);
            vh.mLinearWacthNum.setVisibility(View.GONE);
            vh.mTvWatchNum.setText(data.get(position).getWatch_num() + "人观看");
        }
        // When there is no sex value, the icon keeps whatever a recycled row last showed.
        if (data.get(position).getSex() != null) {
            Rank.getInstance().sexselect(data.get(position).getSex(), vh.mImageSex);
        }
        if (data.get(position).isBroker_show()) {
            vh.mEncryption.setVisibility(View.VISIBLE);
        } else {
            vh.mEncryption.setVisibility(View.GONE);
        }
        vh.mHouseLable.setText(sb.toString());
        vh.mTvAddress.setText(data.get(position).getPro_name() + " " + data.get(position).getCity_name());
        vh.mTvPrice.setText(data.get(position).getPrice());
        //项目封面
        Glide.with(mContext).load(data.get(position).getProject_img()).into(vh.mImageProject);
        //个人头像
        Glide.with(mContext).load(data.get(position).getAvatar_url()).into(vh.mPortrait);
        //昵称

        vh.mTvPeople.setText(data.get(position).getNickname());
        // Set on every row, whether or not the viewer block that holds it is visible.
        vh.mTvNum.setText(data.get(position).getWatch_num() + "人");
        //直播回放
        if (type.equals("other_live")) {
            vh.mIsLive.setText("回放");
            vh.mPoint.setVisibility(View.GONE);
            vh.mTvWatchNum.setVisibility(View.VISIBLE);
            vh.mLinearWacthNum.setVisibility(View.GONE);
            vh.mTvWatchNum.setText(data.get(position).getWatch_num() + "人观看");
        } else if (type.equals("my_live")) {
            vh.mIsLive.setText("回放");
            vh.mPoint.setVisibility(View.GONE);
            vh.mTvWatchNum.setVisibility(View.VISIBLE);
            vh.mLinearWacthNum.setVisibility(View.GONE);
            vh.mImageLiverecordPlay.setVisibility(View.GONE);
            vh.mTvWatchNum.setText(data.get(position).getWatch_num() + "人观看");
        } else if (type.equals("my_video")) {
            vh.mIsLive.setText("录屏");
            vh.mPoint.setVisibility(View.GONE);
            vh.mTvWatchNum.setVisibility(View.VISIBLE);
            vh.mLinearWacthNum.setVisibility(View.GONE);
            vh.mTvWatchNum.setText(data.get(position).getVideo_time());
        }
        // The listeners are replaced on each bind and capture this call's position, so a recycled
        // row never opens the item it showed before.
        vh.mHouseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // house_id is turned into a string by concatenation. Both extras go to whichever
                // screen is chosen below.
                bundle.putString("house_id", data.get(position).getHouse_id() + "");
                bundle.putString("map", "livemanage");
                // Uses the same fallback as the row label: any live type other than "new" or
                // "second" opens the rental screen.
                if ("new".equals(data.get(position).getLive_type())) {
                    Intent intent = new Intent(mContext, HouseNewInfoActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("second".equals(data.get(position).getLive_type())) {
                    Intent intent = new Intent(mContext, HouseOldInfoActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, HouseRentInfoActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        vh.mPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A paid item that has not been bought shows a popup anchored to the avatar, with
                // the item's amount, id, row position and the adapter tag. Everything else goes
                // straight to playback.
                if ((data.get(position).isIs_fee() && !data.get(position).isIs_pay())) {
                    PayPlayPopsWindows payPlayPopsWindows = new PayPlayPopsWindows(mContext, data.get(position).getAmount(), data.get(position).getId(), position,tag);
                    payPlayPopsWindows.show(vh.mPortrait);
                } else {
                    setPlayHistory(position);
                }
            }
        });
        vh.mImageProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the avatar tap, but the popup is anchored to the cover image.
                if ((data.get(position).isIs_fee() && !data.get(position).isIs_pay())) {
                    PayPlayPopsWindows payPlayPopsWindows = new PayPlayPopsWindows(mContext, data.get(position).getAmount(), data.get(position).getId(), position,tag);
                    payPlayPopsWindows.show(vh.mImageProject);
                } else {
                    setPlayHistory(position);
                }
            }
        });


        return convertView;
    }

    /**
     * Starts playback with the item's id as a string, its avatar URL and its replay URL. The
     * context must be an Activity, or the cast throws.
     */
    public void setPlayHistory(int position) {
        AppUtils.getHistoryPlayAct((Activity) mContext, data.get(position).getId() + "", data.get(position).getAvatar_url(), data.get(position).getReplay_url());
    }

    /**
     * Holds one row's views. They are found once when the row is inflated and reused each time the
     * row is recycled.
     */
    static class ViewHolder {
        @Bind(R.id.imageView14)
        ImageView mImageView14;
        @Bind(R.id.img_type)
        ImageView mImgType;
        @Bind(R.id.project_name)
        TextView mProjectName;
        @Bind(R.id.house_nature)
        TextView mHouseNature;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.house_type)
        TextView mHouseType;
        @Bind(R.id.house_lable)
        TextView mHouseLable;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.house_info)
        LinearLayout mHouseInfo;
        @Bind(R.id.image_project)
        BitmapImageView mImageProject;
        @Bind(R.id.dh_history)
        Button mDhHistory;
        @Bind(R.id.image_liverecord_play)
        ImageView mImageLiverecordPlay;
        @Bind(R.id.point)
        ImageView mPoint;
        @Bind(R.id.is_live)
        TextView mIsLive;
        @Bind(R.id.linear_point)
        LinearLayout mLinearPoint;
        @Bind(R.id.tv_watch_num)
        TextView mTvWatchNum;
        @Bind(R.id.portrait)
        BitmapImageView mPortrait;
        @Bind(R.id.tv_people)
        TextView mTvPeople;
        @Bind(R.id.image_Sex)
        ImageView mImageSex;
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.tv_watch)
        TextView mTvWatch;
        @Bind(R.id.linear_wacth_num)
        LinearLayout mLinearWacthNum;
        @Bind(R.id.share)
        ImageView mShare;
        @Bind(R.id.fenxiangjiang)
        TextView mFenxiangjiang;
        @Bind(R.id.sharecommend)
        TextView mSharecommend;
        @Bind(R.id.three)
        RelativeLayout mThree;
        @Bind(R.id.left_money)
        TextView mLeftMoney;
        @Bind(R.id.pay_look)
        ImageView mPaylook;
        @Bind(R.id.encryption)
        ImageView mEncryption;

        /**
         * Fills every annotated field from the given view; an id missing from the item layout
         * throws here.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
