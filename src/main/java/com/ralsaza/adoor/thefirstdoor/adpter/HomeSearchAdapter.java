/*
 * Feeds a list of search-result entries to an AdapterView, turning each entry into a row that
 * shows a house project with its live or replay status. Taps on the row open share, broker-detail,
 * red-packet and house-detail screens. getView inflates a row once, keeps a holder in the view's
 * tag for reuse, resets and refills every widget from the entry at that position, and reattaches
 * click listeners that read the list again when tapped. The list and the context given to the
 * constructor are shared by all rows, and the context must be an Activity for the share, broker
 * and red-packet taps.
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

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketBParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketCParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entity.HomeSearchBean;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BNCountdownView;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class HomeSearchAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Kept by reference, so changes the caller makes show up on the next getCount or getView; the
     * caller must call notifyDataSetChanged after changing it.
     */
    private List<HomeSearchBean.DataBeanX.DataBean> mDataBeen;

    public HomeSearchAdapter(Context context, List<HomeSearchBean.DataBeanX.DataBean> dataBeen) {
        mContext = context;
        mDataBeen = dataBeen;
    }

    @Override
    public int getCount() {
        return mDataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids shift when entries are inserted or removed
        // and are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //重用holder
        BNHomeRecAdapter.ViewHolder holder;
        // convertView is null only when the list has no recycled row to offer. In that case the
        // row is inflated and a holder is built and stored in its tag; otherwise the stored holder
        // is reused, so the view lookups happen once per row view.
        if(convertView == null){
            // With a null parent the root's layout_ attributes from the XML are not applied, and
            // the list supplies its own layout params instead.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bn_recommend_item,null);
            // The holder is BNHomeRecAdapter.ViewHolder, and the cast in the reuse branch relies
            // on every row view reaching this adapter having been tagged with that same type.
            holder = new BNHomeRecAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (BNHomeRecAdapter.ViewHolder) convertView.getTag();
        }

        // Every visibility and text below is set on both branches, because a recycled row still
        // carries whatever the previous entry left in it.
        if(mDataBeen.get(position).isIs_fee()){
            holder.mPaylook.setVisibility(View.VISIBLE);
        }else {
            holder.mPaylook.setVisibility(View.GONE);
        }
        holder.mProjectName.setText(mDataBeen.get(position).getProject_name());
        // City and area are joined with one space, e.g. city "A" and area "B" give "A B"; string
        // concatenation prints a null part as the word null.
        holder.mTvAddress.setText(mDataBeen.get(position).getCity_name()+" "+mDataBeen.get(position).getArea_name());
        if(mDataBeen.get(position).isIs_redpack()){
            holder.mRedpack.setVisibility(View.VISIBLE);
        }else {
            holder.mRedpack.setVisibility(View.GONE);
        }
        if(mDataBeen.get(position).isBroker_show()){
            holder.mEncryption.setVisibility(View.VISIBLE);
        }else {
            holder.mEncryption.setVisibility(View.GONE);
        }
        if(mDataBeen.get(position).getSex()!=null) {
            // The match is exact and case-sensitive. Any other non-null value gets the second
            // icon, and a null value clears the icon.
            if (mDataBeen.get(position).getSex().equals("female")) {
                holder.mIvSex.setBackgroundResource(R.mipmap.nv_new);
            } else {
                holder.mIvSex.setBackgroundResource(R.mipmap.nan_new);
            }
        } else {
            // Resource id 0 removes the background, so a recycled row does not keep the previous
            // entry's icon.
            holder.mIvSex.setBackgroundResource(0);
        }
        holder.mHouseNature.setText(mDataBeen.get(position).getProperty());
        // Both fields are blanked first so the branches below only set what applies; without this
        // a recycled row would show stale text.
        holder.mHouseType.setText("");
        holder.mTvPrice.setText("");
        // house_type 1, 2 and 3 set a type label and leave the price empty. Any other value, e.g.
        // 0, leaves the type label blank and shows the price text instead. Rank.house_type_num
        // receives the same house_type and the type image view in every branch.
        if(mDataBeen.get(position).getHouse_type() == 1){
            holder.mHouseType.setText("新房");
            Rank.getInstance().house_type_num(mDataBeen.get(position).getHouse_type(),holder.mImgType);
        }else if(mDataBeen.get(position).getHouse_type() == 2){
            holder.mHouseType.setText("二手房");
            Rank.getInstance().house_type_num(mDataBeen.get(position).getHouse_type(),holder.mImgType);
        }else if(mDataBeen.get(position).getHouse_type() == 3){
            holder.mHouseType.setText("租房");
            Rank.getInstance().house_type_num(mDataBeen.get(position).getHouse_type(),holder.mImgType);
        }else {
            Rank.getInstance().house_type_num(mDataBeen.get(position).getHouse_type(),holder.mImgType);
            holder.mTvPrice.setText(mDataBeen.get(position).getPrice());
        }
        // The mStatus block is shown and mStatusE hidden in both cases. Live entries show the live
        // icon with a "watching now" caption, and others show the replay icon with an "already
        // watched" caption.
        if(mDataBeen.get(position).isIs_live()){
            holder.mStatus.setVisibility(View.VISIBLE);
            holder.mStatusE.setVisibility(View.GONE);
            holder.mTvLive.setText("直播中");
            holder.mImgLiveing.setVisibility(View.VISIBLE);
            holder.mImageLiverecordPlay.setVisibility(View.GONE);
            holder.mTvWatch.setText("正在观看");
        }else {
            holder.mStatus.setVisibility(View.VISIBLE);
            holder.mStatusE.setVisibility(View.GONE);
            holder.mTvLive.setText("回放");
            holder.mImgLiveing.setVisibility(View.GONE);
            holder.mImageLiverecordPlay.setVisibility(View.VISIBLE);
            holder.mTvWatch.setText("已观看");
        }
        // getLabel must return a non-null list.
        List<HomeSearchBean.DataBeanX.DataBean.LabelBean> sourceArr = mDataBeen.get(position).getLabel();
        StringBuilder sb = new StringBuilder();
        // At most three labels are used, each written as a middle dot, the value and two spaces.
        // For example, values a, b, c, d give "·a  ·b  ·c  ", and an empty list gives an empty
        // string.
        if(sourceArr.size() < 3){
            for (int i = 0; i<sourceArr.size();i++){
                sb.append("·" + sourceArr.get(i).getProperty_value() + "  ");
            }
        }else {
            for (int i = 0; i<3;i++){
                sb.append("·" + sourceArr.get(i).getProperty_value() + "  ");
            }
        }
        holder.mHouseLable.setText(sb.toString());

        holder.mTvPeople.setText(mDataBeen.get(position).getNickname());
        ImageLoaderUtil.getInstance().loadImage(mDataBeen.get(position).getAvatar_url(),holder.mPortrait);
        ImageLoaderUtil.getInstance().loadImage(mDataBeen.get(position).getProject_img(),holder.mImageProject);
        // The watch count gets a people suffix, e.g. 120 becomes "120人".
        holder.mTvNum.setText(mDataBeen.get(position).getWatch_num()+"人");

        // Listeners are set again on every call because the row view may be recycled for another
        // position. Each one captures the final position and reads the entry from the list at tap
        // time, so it sees the list as it is then.
        holder.mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids are turned into strings with "" + value, and the empty strings and "web" are
                // fixed arguments to ShareLiveAct.actionStart.
                ShareLiveAct.actionStart((Activity) mContext, "" + mDataBeen.get(position).getId(),
                        mDataBeen.get(position).getNickname(), mDataBeen.get(position).getProject_name(),
                        mDataBeen.get(position).getAvatar_url(), "", "web","",mDataBeen.get(position).getLive_type(),mDataBeen.get(position).isBroker_show(),mDataBeen.get(position).getHouse_id()+"");

            }
        });

        holder.mTvPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cast to Activity throws ClassCastException if the adapter was built with a
                // non-Activity context.
                BNBorkerDetailActivity.startAction((Activity) mContext,mDataBeen.get(position).getBroker_uid(),"");
            }
        });

        holder.mRedpack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chooses the request shape from the two red-packet ids. When both are non-zero it
                // builds GetRedPacketParam with both; when only broker is non-zero it builds the B
                // variant, and when only client is non-zero, the C variant. For example, broker 5
                // and client 0 takes the second branch. If both are 0 the tap does nothing.
                // getRed_packet_id must be non-null.
                if(mDataBeen.get(position).getRed_packet_id().getBroker() != 0 && mDataBeen.get(position).getRed_packet_id().getClient() != 0){
                    GetRedPacketParam redPacketParam = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean idBean = new GetRedPacketParam.RedPacketIdBean();
                    idBean.setBroker(mDataBeen.get(position).getRed_packet_id().getBroker());
                    idBean.setClient(mDataBeen.get(position).getRed_packet_id().getClient());
                    redPacketParam.setRed_packet_id(idBean);
                    // The chosen param object is passed on as its toString result, so that
                    // method's output is what the red-packet screen receives.
                    BNRedpacket.actionStart((Activity) mContext,
                            "" + mDataBeen.get(position).getId(), mDataBeen.get(position).getProject_name(),
                            mDataBeen.get(position).getAvatar_url(), "", redPacketParam.toString(),mDataBeen.get(position).getLive_type());
                }else if(mDataBeen.get(position).getRed_packet_id().getBroker() != 0){

                    GetRedPacketBParam redPacketParam = new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean idBean = new GetRedPacketBParam.RedPacketIdBean();
                    idBean.setBroker(mDataBeen.get(position).getRed_packet_id().getBroker());
                    redPacketParam.setRed_packet_id(idBean);
                    BNRedpacket.actionStart((Activity) mContext,
                            "" + mDataBeen.get(position).getId(), mDataBeen.get(position).getProject_name(),
                            mDataBeen.get(position).getAvatar_url(), "", redPacketParam.toString(),mDataBeen.get(position).getLive_type());
                }else if(mDataBeen.get(position).getRed_packet_id().getClient() != 0){
                    GetRedPacketCParam redPacketParam = new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean idBean = new GetRedPacketCParam.RedPacketIdBean();
                    idBean.setClient(mDataBeen.get(position).getRed_packet_id().getClient());
                    redPacketParam.setRed_packet_id(idBean);

                    BNRedpacket.actionStart((Activity) mContext,
                            "" + mDataBeen.get(position).getId(), mDataBeen.get(position).getProject_name(),
                            mDataBeen.get(position).getAvatar_url(), "", redPacketParam.toString(),mDataBeen.get(position).getLive_type());
                }

            }
        });
        holder.mHouseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both keys go to whichever detail screen is chosen; house_id is sent as a string
                // and map is fixed to livemanage.
                Bundle mBundle = new Bundle();
                mBundle.putString("house_id", "" + mDataBeen.get(position).getHouse_id());
                mBundle.putString("map","livemanage");
                // live_type must be non-null. "new" opens the new-house screen and "second" the
                // second-hand screen, while any other value, e.g. "rent", falls through to the
                // rental screen. Unlike the other taps, this one starts the screen through the
                // stored Context without casting it.
                if (mDataBeen.get(position).getLive_type().equals("new")) {
                    Intent intent = new Intent(mContext, HouseNewInfoActivity.class);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                } else if (mDataBeen.get(position).getLive_type().equals("second")) {
                    Intent intent = new Intent(mContext, HouseOldInfoActivity.class);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, HouseRentInfoActivity.class);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                }
            }
        });
        // The same view is returned whether it is new or recycled; the list keeps it and may hand
        // it back later as convertView.
        return convertView;
    }
    /**
     * Holder whose annotated fields are filled by ButterKnife through the matching ViewBinder when
     * its constructor runs, and cleared by that binder's unbind.
     */
    static class ViewHolder {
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
        @Bind(R.id.image_liverecord_play)
        ImageView mImageLiverecordPlay;
        @Bind(R.id.img_liveing)
        ImageView mImgLiveing;
        @Bind(R.id.tv_live)
        TextView mTvLive;
        @Bind(R.id.status)
        AutoLinearLayout mStatus;
        @Bind(R.id.img_liveing_e)
        ImageView mImgLiveingE;
        @Bind(R.id.tv_live_e)
        TextView mTvLiveE;
        @Bind(R.id.status_e)
        AutoLinearLayout mStatusE;
        @Bind(R.id.redpack)
        ImageView mRedpack;
        @Bind(R.id.portrait)
        BitmapImageView mPortrait;
        @Bind(R.id.tv_people)
        TextView mTvPeople;
        @Bind(R.id.iv_sex)
        ImageView mIvSex;
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.tv_watch)
        TextView mTvWatch;
        @Bind(R.id.img_share)
        ImageView mImgShare;
        @Bind(R.id.live)
        AutoRelativeLayout mLive;
        @Bind(R.id.tv_people_foreshow)
        TextView mTvPeopleForeshow;
        @Bind(R.id.image_Sex_foreshow)
        ImageView mImageSexForeshow;
        @Bind(R.id.share_foreshow)
        ImageView mShareForeshow;
        @Bind(R.id.foreshow)
        AutoRelativeLayout mForeshow;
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
        AutoRelativeLayout mThree;
        @Bind(R.id.start_remind)
        TextView mStartRemind;
        @Bind(R.id.count_down_timer_view)
        BNCountdownView mCountDownTimerView;
        @Bind(R.id.foreshow_num)
        TextView mForeshowNum;
        @Bind(R.id.clock)
        ImageView mClock;
        @Bind(R.id.kaibotixing_tv)
        TextView mKaibotixingTv;
        @Bind(R.id.kaibotixing)
        LinearLayout mKaibotixing;
        @Bind(R.id.time)
        RelativeLayout mTime;
        @Bind(R.id.clickLayout)
        AutoLinearLayout mClickLayout;
        @Bind(R.id.encryption)
        ImageView mEncryption;
        @Bind(R.id.pay_look)
        ImageView mPaylook;

        /**
         * Binding happens here, so a row layout that lacks any of the bound ids or uses a
         * different widget type fails while the holder is being constructed.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
