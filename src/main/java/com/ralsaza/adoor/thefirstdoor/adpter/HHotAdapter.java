/*
 * Fills each row of a list of hot live entries from a list of UDataBean items, recycling row views
 * through a tag-stored ViewHolder. getView picks that entry by position. It shows the live or
 * replay badge, a house-type label, avatar and project images, and the share bonus panel, plus up
 * to four tags in an inner grid. It also attaches click listeners that open ShareAwardsActivity or
 * BNBorkerDetailActivity. The "isBroker" preference is read both while binding and at click time,
 * and it decides which share_silver value is shown and sent.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ShareAwardsActivity;
import com.ralsaza.adoor.thefirstdoor.entity.HotListEntity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门的适配器
 */

public class HHotAdapter extends BaseAdapter {


    /**
     * Used to inflate rows, to build intents and to start activities, and passed to Glide and to
     * the label adapter.
     */
    private Context mContext;

    /**
     * This is the caller's list itself, not a copy, so size and order always follow whatever that
     * list holds when the list view asks.
     */
    List<HotListEntity.DataBean.UDataBean> hotlistdata;

    /**
     * Both arguments are stored as given. The list must be non-null, because getCount calls size()
     * on it.
     */
    public HHotAdapter(Context context, List<HotListEntity.DataBean.UDataBean> hotListData) {
        mContext = context;
        this.hotlistdata = hotListData;
    }

    @Override
    public int getCount() {
        return hotlistdata.size();
    }

    @Override
    public Object getItem(int position) {
        return hotlistdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Only a new row is inflated and bound. A reused row gets its holder back from the tag and
        // skips the lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_hot_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The label grid is made non-clickable, non-pressed, disabled and non-focusable, so it
        // does not take clicks or focus itself.
        vh.house_nature.setClickable(false);
        vh.house_nature.setPressed(false);
        vh.house_nature.setEnabled(false);
        vh.house_nature.setFocusable(false);
        vh.house_nature.setFocusableInTouchMode(false);
        // A new listener is attached on each bind, so it captures the current position rather than
        // the one the recycled view last showed.
        vh.mDhHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ShareAwardsActivity.class);
                // "picture" sends the image URL with its width and height. "live" sends the image,
                // the house name and the avatar. Any other type, including null, sends share_link
                // as share_url instead. All three branches send share_type, share_reward_id,
                // live_record_id and broker_name.
                if (("picture").equals(hotlistdata.get(position).getShare_type())) {
                    intent.putExtra("share_type", hotlistdata.get(position).getShare_type());
                    intent.putExtra("share_image", hotlistdata.get(position).getShare_image_url());
                    intent.putExtra("share_w", hotlistdata.get(position).getShare_image_width());
                    intent.putExtra("share_h", hotlistdata.get(position).getShare_image_height());
                    intent.putExtra("share_reward_id", hotlistdata.get(position).getShare_reward_id());
                    intent.putExtra("live_record_id", hotlistdata.get(position).getId());
                    intent.putExtra("broker_name", hotlistdata.get(position).getNickname());
                    // isBroker is read at click time, not while binding. Brokers get share_silver
                    // and everyone else gets share_silver_client.
                    if (PreferencesUtils.getBoolean(mContext, "isBroker", false)) {
                        intent.putExtra("share_silver", hotlistdata.get(position).getShare_silver());
                    } else {
                        intent.putExtra("share_silver", hotlistdata.get(position).getShare_silver_client());
                    }
                } else if (("live").equals(hotlistdata.get(position).getShare_type())) {
                    intent.putExtra("share_type", hotlistdata.get(position).getShare_type());
                    intent.putExtra("share_image", hotlistdata.get(position).getShare_image_url());
                    intent.putExtra("live_record_id", hotlistdata.get(position).getId());
                    intent.putExtra("share_reward_id", hotlistdata.get(position).getShare_reward_id());
                    intent.putExtra("house_name", hotlistdata.get(position).getPro_name());
                    intent.putExtra("img_url", hotlistdata.get(position).getAvatar_url());
                    intent.putExtra("broker_name", hotlistdata.get(position).getNickname());
                    if (PreferencesUtils.getBoolean(mContext, "isBroker", false)) {
                        intent.putExtra("share_silver", hotlistdata.get(position).getShare_silver());
                    } else {
                        intent.putExtra("share_silver", hotlistdata.get(position).getShare_silver_client());
                    }
                } else {
                    intent.putExtra("share_type", hotlistdata.get(position).getShare_type());
                    intent.putExtra("share_url", hotlistdata.get(position).getShare_link());
                    intent.putExtra("img_url", hotlistdata.get(position).getAvatar_url());
                    intent.putExtra("house_name", hotlistdata.get(position).getPro_name());
                    intent.putExtra("share_reward_id", hotlistdata.get(position).getShare_reward_id());
                    intent.putExtra("live_record_id", hotlistdata.get(position).getId());
                    intent.putExtra("broker_name", hotlistdata.get(position).getNickname());
                    if (PreferencesUtils.getBoolean(mContext, "isBroker", false)) {
                        intent.putExtra("share_silver", hotlistdata.get(position).getShare_silver());
                    } else {
                        intent.putExtra("share_silver", hotlistdata.get(position).getShare_silver_client());
                    }
                }
                mContext.startActivity(intent);
            }
        });
        // "new" gives the newhosue label and "second" gives oldhouse. Every other live type falls
        // through to renthouse.
        if (hotlistdata.get(position).getLive_type().equals("new")) {
            vh.lableType.setBackgroundResource(R.mipmap.newhosue);
        } else if (hotlistdata.get(position).getLive_type().equals("second")) {
            vh.lableType.setBackgroundResource(R.mipmap.oldhouse);
        } else {
            vh.lableType.setBackgroundResource(R.mipmap.renthouse);
        }
        // Opens the broker detail page with no extras.
        vh.mIvItemPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BNBorkerDetailActivity.class);
                mContext.startActivity(intent);

            }
        });
        //判断直播的状态 并设置对应的到达人数的文字
        if (hotlistdata.get(position).is_live()) {
            Glide.with(mContext).load(R.mipmap.zhibozi).into(vh.mLiveType);
            vh.mLookPeople.setText(hotlistdata.get(position).getWatch_num() + " " + "在看");
        } else {
            Glide.with(mContext).load(R.mipmap.huifang).into(vh.mLiveType);
            vh.mLookPeople.setText(hotlistdata.get(position).getWatch_num() + " " + "观看");
        }
        // The same avatar URL fills both the round portrait and the broker_people image.
        Glide.with(mContext).load(hotlistdata.get(position).getAvatar_url()).into(vh.mIvItemPortrait);
        Glide.with(mContext).load(hotlistdata.get(position).getProject_img()).into(vh.mImageShow);
        Glide.with(mContext).load(hotlistdata.get(position).getAvatar_url()).into(vh.mBrokerPeople);
        // The nick_name view shows the project name, and the contribute view shows the broker's
        // nickname.
        vh.mNickName.setText(hotlistdata.get(position).getProject_name());
        vh.mCity.setText(hotlistdata.get(position).getCity_name());
        vh.mContribute.setText(hotlistdata.get(position).getNickname());
        // Sends the entry's broker uid as broker_id, so the detail page knows which broker to
        // show.
        vh.mIvItemPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BNBorkerDetailActivity.class);
                intent.putExtra("broker_id", hotlistdata.get(position).getBroker_uid());
                mContext.startActivity(intent);
            }
        });
        // Only release type 3 shows the share panel. For example, 2 shares left out of 5 reads
        // "剩余次数:2/5". The bonus is share_silver for brokers and share_silver_client otherwise.
        // Every other type sets the panel to GONE, so a recycled row loses it.
        if (hotlistdata.get(position).getRelease_type() == 3) {
            if (PreferencesUtils.getBoolean(mContext, "isBroker", false)) {
                vh.mThree.setVisibility(View.VISIBLE);
                vh.mLeftMoney.setText("剩余次数:" + hotlistdata.get(position).getShare_rest_count() + "/" + hotlistdata.get(position).getShare_max_count());
                vh.mSharecommend.setText("分享奖金:" + hotlistdata.get(position).getShare_silver() + "钻");
            } else {
                vh.mThree.setVisibility(View.VISIBLE);
                vh.mLeftMoney.setText("剩余次数:" + hotlistdata.get(position).getShare_rest_count() + "/" + hotlistdata.get(position).getShare_max_count());
                vh.mSharecommend.setText("分享奖金:" + hotlistdata.get(position).getShare_silver_client() + "钻");
            }

        } else {
            vh.mThree.setVisibility(View.GONE);
        }
        //判断等级并设置对应的logo
        Rank.getInstance().selectRank(hotlistdata.get(position).getLevel(), vh.mRank);
        //设置gridview的适配 和数据的赋值;
        if (hotlistdata.get(position).label.size() < 4) {
            HotLiveLabelAdapter mHotLiveLabelAdapter = new HotLiveLabelAdapter(hotlistdata.get(position).label, mContext);
            vh.house_nature.setAdapter(mHotLiveLabelAdapter);

        } else {
            List<HotListEntity.DataBean.UDataBean.LabelBean> listLable = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                listLable.add(hotlistdata.get(position).label.get(i));
            }
            HotLiveLabelAdapter mHotLiveLabelAdapter = new HotLiveLabelAdapter(listLable, mContext);
            vh.house_nature.setAdapter(mHotLiveLabelAdapter);
        }
        // INVISIBLE hides the icon but keeps its space in the row, unlike the GONE used for the
        // share panel.
        if (hotlistdata.get(position).isHas_red_packet()) {
            vh.mImgredpackage.setVisibility(View.VISIBLE);
        } else {
            vh.mImgredpackage.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * The constructor fills these fields through the matching ViewBinder. Each row view keeps one
     * holder in its tag for as long as it is recycled.
     */
    static class ViewHolder {
        @Bind(R.id.ivItemPortrait)
        CircleImageView mIvItemPortrait;
        @Bind(R.id.rank)
        ImageView mRank;
        @Bind(R.id.nick_name)
        TextView mNickName;
        @Bind(R.id.contribute)
        TextView mContribute;
        @Bind(R.id.city)
        TextView mCity;
        @Bind(R.id.linearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.look_people)
        TextView mLookPeople;
        @Bind(R.id.image_show)
        ImageView mImageShow;
        @Bind(R.id.broker_people)
        ImageView mBrokerPeople;
        @Bind(R.id.imageView14)
        ImageView mImageView14;
        @Bind(R.id.fenxiangjiang)
        TextView mFenxiangjiang;
        @Bind(R.id.sharecommend)
        TextView mSharecommend;
        @Bind(R.id.left_money)
        TextView mLeftMoney;
        @Bind(R.id.dh_history)
        Button mDhHistory;
        @Bind(R.id.three)
        RelativeLayout mThree;
        @Bind(R.id.house_nature )
        GridView  house_nature;
        @Bind(R.id.livetype)
        ImageView mLiveType;
        @Bind(R.id.lableType)
        ImageView lableType;
        @Bind(R.id.img_red_package)
        ImageView mImgredpackage;

        /**
         * Binds all nineteen ids at once, and fails if the row layout lacks any of them.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
