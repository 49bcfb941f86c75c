/*
 * Fills a list of broker live and replay rows from BrokerLiveOrHisEntity.DataBean items, showing
 * at most the first five. getView reuses or inflates a row and reads its holder, whose fields
 * ButterKnife binds. It then switches many views on and off from the item's flags and the
 * adapter's three flags, and sets a new set of tap and long-press listeners on each bind. Taps
 * open house detail, red-packet, share, record or playback screens. A tap on a live item first
 * asks the server for stream data in getComeLive and only then opens the player. setPrice,
 * setis_fee and setOnLong must be called before rows are bound to affect them.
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
import com.ralsaza.adoor.thefirstdoor.activity.TopicDetailsActivity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketBParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketCParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerLiveOrHisEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ZhiBoRecordBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ZhiBoRecordSecodActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BNHistoryLiveAdapter extends BaseAdapter {
    /**
     * Holds the caller's list as given, so later changes to that list show in rows once getView
     * runs again for them.
     */
    private List<BrokerLiveOrHisEntity.DataBean> data;
    private Context mContext;
    /**
     * A scratch value that getView overwrites for every row. Click handlers therefore read a
     * per-row copy of it, never this field.
     */
    private String housetype = null;
    /**
     * Set only by setOnLong, and decides whether the record text is visible in each row.
     */
    private boolean is_video = false;
    /**
     * May stay null; every long-press handler checks it before calling and still consumes the
     * event.
     */
    private setOnLongClic mSetOnlong;
    /**
     * Both flags start false and have no setter that clears them, so once set they apply to every
     * row bound afterwards.
     */
    private boolean is_price = false;
    private boolean is_fee= false;
    /**
     * Receives the adapter position of a row when any of its five long-press targets is held.
     */
    public interface setOnLongClic {
        void mLongClic(int position);
    }
    /**
     * Turns on the payment row (amount and pay-way text) for all rows bound after this call.
     */
    public void setPrice(){
        is_price = true;
    }
    /**
     * Stores both the record-text switch and the long-press receiver in one call; passing null as
     * the receiver keeps long presses consumed but silent.
     */
    public void setOnLong(boolean is, setOnLongClic mSetOnlong){
        this.is_video = is;
        this.mSetOnlong = mSetOnlong;
    }
    /**
     * Forces the paid-view icon on for every row bound afterwards, whatever each item's own fee
     * flag says.
     */
    public void setis_fee(){
        is_fee = true;

    }
    /**
     * The list must be non-null because getCount calls size() on it.
     */
    public BNHistoryLiveAdapter(Context mContext, List<BrokerLiveOrHisEntity.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }
    @Override
    public int getCount() {
        // Caps the row count at five, for example a list of 8 items shows 5 rows and a list of 3
        // shows 3, so getView never sees a position past index 4.
        if(data.size()<=5){
            return data.size();
        }else{
            return 5;
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns the raw item and does no range check of its own; the list view asks only for
        // positions below getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A recycled row carries its holder in its tag, so the id lookups run once per inflated
        // row, not once per bind.
        if(convertView==null){
            // Inflating with no parent means the layout's root layout parameters are not applied
            // until the list view adds the row.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.bn_newhouse_item,null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder)convertView.getTag();
        }
        // Every visibility below is set in both branches, because a recycled row still shows
        // whatever the previous item left there.
        if(data.get(position).isBroker_show()){
            vh.mEncryption.setVisibility(View.VISIBLE);
        }else{
            vh.mEncryption.setVisibility(View.GONE);
        }
        // The paid icon shows if either the item is marked as paid or setis_fee was called on the
        // adapter.
        if(data.get(position).isIs_fee()||is_fee){
            vh.mPaylook.setVisibility(View.VISIBLE);
        }else{
            vh.mPaylook.setVisibility(View.GONE);
        }
        if(is_price){
            vh.mPricell.setVisibility(View.VISIBLE);
            // The amount follows a fixed label and the yuan sign, so an amount of 120 reads as
            // that label then "¥120". The pay-way text is the item's pay-way name with a fixed
            // suffix.
            vh.mPriceNumber.setText("支付金额："+"¥"+data.get(position).getAmount());
            vh.mPriceWx.setText(data.get(position).getPay_way_name()+"支付");
        }else{
            vh.mPricell.setVisibility(View.GONE);
        }
        // Both name views get the same text; which of the two is visible is decided by the topic
        // check further down.
        vh.mProjectName.setText(data.get(position).getProject_name());
        vh.mProjectNames.setText(data.get(position).getProject_name());

        // Types 1 to 4 set the same label in both type views and pass the type code to Rank for
        // the icon. Any other value leaves these two texts and the icon as they were.
        if(data.get(position).getHouse_type()==1) {
            vh.mHouseNature.setText("新房");
            vh.mHouseType.setText("新房");
            Rank.getInstance().house_type_num(data.get(position).getHouse_type(), (vh).mImgType);
        }else if (data.get(position).getHouse_type()==2){
            vh.mHouseNature.setText("二手房");
            vh.mHouseType.setText("二手房");
            Rank.getInstance().house_type_num(data.get(position).getHouse_type(), (vh).mImgType);

        }else if (data.get(position).getHouse_type()==3){
            vh.mHouseNature.setText("租房");
            vh.mHouseType.setText("租房");
            Rank.getInstance().house_type_num(data.get(position).getHouse_type(), (vh).mImgType);
        } else if (data.get(position).getHouse_type()==4){
            vh.mHouseNature.setText("话题");
            vh.mHouseType.setText("话题");
            Rank.getInstance().house_type_num(data.get(position).getHouse_type(), (vh).mImgType);
        }
        // Builds the label line from at most the first three labels, each as a dot, the value and
        // two spaces. Values A, B, C, D give "·A  ·B  ·C  " and an empty list gives "". The list
        // returned by getLabel must not be null.
        List<BrokerLiveOrHisEntity.DataBean.LabelBean> sourceArr = data.get(position).getLabel();
        StringBuilder sb = new StringBuilder();
        if (sourceArr.size() < 3) {
            for (int i = 0; i < sourceArr.size(); i++) {
                sb.append("·" + sourceArr.get(i).getProperty_value() + "  ");
            }
        } else {
            for (int i = 0; i < 3; i++) {
                sb.append("·" + sourceArr.get(i).getProperty_value() + "  ");
            }
        }

        // Unlike the chain above, this one maps every type other than 1, 2 and 3 to the topic
        // label, so housetype is never null after it.
        if(data.get(position).getHouse_type()==1){
            housetype = "新房";
        }else if(data.get(position).getHouse_type()==2){
            housetype = "二手房";
        }else if(data.get(position).getHouse_type()==3){
            housetype = "租房";
        }else {
            housetype = "话题";
        }
        // Type 4 rows hide the house details and the normal name and show the second name view
        // instead. All other types reverse each of those seven settings.
        if(data.get(position).getHouse_type()==4){
            vh.mHouseNature.setVisibility(View.GONE);
            vh.mTvAddress.setVisibility(View.GONE);
            vh.mHouseLable.setVisibility(View.GONE);
            vh.mTvPrice.setVisibility(View.GONE);
            vh.mProjectName.setVisibility(View.GONE);
            vh.mProjectNames.setVisibility(View.VISIBLE);
            vh.mLinearLable.setVisibility(View.GONE);
        }else{
            vh.mHouseNature.setVisibility(View.VISIBLE);
            vh.mTvAddress.setVisibility(View.VISIBLE);
            vh.mHouseLable.setVisibility(View.VISIBLE);
            vh.mTvPrice.setVisibility(View.VISIBLE);
            vh.mProjectName.setVisibility(View.VISIBLE);
            vh.mProjectNames.setVisibility(View.GONE);
            vh.mLinearLable.setVisibility(View.VISIBLE);
        }
        // The listener below runs later, after getView has moved on to other rows and changed the
        // shared housetype field. This final copy pins the value for this row.
        final String rowHousetype = housetype;
        vh.mRedpack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the request shape from the two red-packet ids. Both non-zero builds a
                // parameter with both ids, only broker builds the B form, and only client builds
                // the C form. Both zero opens nothing. Each form reaches BNRedpacket as its
                // toString() text, together with this row's type label.
                if(data.get(position).getRed_packet_id().getBroker()!=0&&data.get(position).getRed_packet_id().getClient()!=0){
                    GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean red_packet_idBean = new GetRedPacketParam.RedPacketIdBean();
                    red_packet_idBean.setBroker(data.get(position).getRed_packet_id().getBroker());
                    red_packet_idBean.setClient(data.get(position).getRed_packet_id().getClient());
                    getRedPacketParam.setRed_packet_id(red_packet_idBean);
                    BNRedpacket.actionStart((Activity)mContext,""+data.get(position).getLive_record_id(),data.get(position).getProject_name(),data.get(position).getAvatar_thumb_url(),"",getRedPacketParam.toString(),rowHousetype);
                } else if(data.get(position).getRed_packet_id().getBroker()!=0){
                    GetRedPacketBParam getRedPacketBParam = new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean red_packet_idBean = new GetRedPacketBParam.RedPacketIdBean();
                    red_packet_idBean.setBroker(data.get(position).getRed_packet_id().getBroker());
                    getRedPacketBParam.setRed_packet_id(red_packet_idBean);
                    BNRedpacket.actionStart((Activity)mContext,""+data.get(position).getLive_record_id(),data.get(position).getProject_name(),data.get(position).getAvatar_thumb_url(),"",getRedPacketBParam.toString(),rowHousetype);

                }else if(data.get(position).getRed_packet_id().getClient()!=0){
                    GetRedPacketCParam getRedPacketCParam = new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean red_packet_idBean = new GetRedPacketCParam.RedPacketIdBean();
                    red_packet_idBean.setClient(data.get(position).getRed_packet_id().getClient());
                    getRedPacketCParam.setRed_packet_id(red_packet_idBean);
                    BNRedpacket.actionStart((Activity)mContext,""+data.get(position).getLive_record_id(),data.get(position).getProject_name(),data.get(position).getAvatar_thumb_url(),"",getRedPacketCParam.toString(),rowHousetype);

                }
            }
        });
        // Both states show the watch-count row and hide the other count view. A live item also
        // shows the point icon and hides the play overlay, while a replay does the opposite and
        // shows a different status and verb text.
        if (data.get(position).isIs_live()) {
            vh.mIsLive.setText("直播中");
            vh.mPoint.setVisibility(View.VISIBLE);
            vh.mTvWatchNum.setVisibility(View.GONE);
            vh.mLinearWacthNum.setVisibility(View.VISIBLE);
            vh.mTvNum.setText(data.get(position).getWatch_num()+"");
            vh.mTvWatch.setText("正在观看");
            vh.mImageLiverecordPlay.setVisibility(View.GONE);
        } else {
            vh.mIsLive.setText("回放");
            vh.mPoint.setVisibility(View.GONE);
            vh.mTvWatchNum.setVisibility(View.GONE);
            vh.mLinearWacthNum.setVisibility(View.VISIBLE);
            vh.mTvNum.setText(data.get(position).getWatch_num()+"");
            vh.mTvWatch.setText("已观看");
            vh.mImageLiverecordPlay.setVisibility(View.VISIBLE);
        }
        (vh).mLinearPoint.setVisibility(View.VISIBLE);
        // Skips Rank when sex is null, so the sex icon keeps whatever it showed before.
        if(data.get(position).getSex()!=null){
            Rank.getInstance().sexselect(data.get(position).getSex(),vh.mImageSex);
        }
        if (data.get(position).isIs_redpack()) {
            vh.mRedpack.setVisibility(View.VISIBLE);
        } else {
            vh.mRedpack.setVisibility(View.GONE);
        }

        vh.mHouseLable.setText(sb.toString());
        // Joins city and area with one space, for example a city and district give "City
        // District".
        vh.mTvAddress.setText(data.get(position).getCity_name()+" "+data.get(position).getArea_name());
        vh.mTvPrice.setText(data.get(position).getPrice());
        // Glide loads both pictures asynchronously into the two BitmapImageViews, using the
        // adapter's context.
        Glide.with(mContext).load(data.get(position).getProject_img()).into(vh.mImageProject);
        Glide.with(mContext).load(data.get(position).getAvatar_url()).into(vh.mPortrait);
        vh.mTvPeople.setText(data.get(position).getNickname());
        // This setter runs after the live branch above, so its text wins: a watch count of 12 ends
        // up as "12" followed by the people suffix.
        vh.mTvNum.setText(data.get(position).getWatch_num() + "人");

        (vh).mHouseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every detail screen gets the house id as a string plus the fixed "map" value
                // "livemanage" under the same keys.
                Bundle bundle = new Bundle();
                bundle.putString("house_id", "" + data.get(position).getHouse_id());
                bundle.putString("map", "livemanage");
                // Chooses the screen by the item's live_type: "new", "second" and "rent" open the
                // three house detail screens. getLive_type() must not be null here, since equals
                // is called on it.
                if (data.get(position).getLive_type().equals("new")) {
                    Intent intent = new Intent(mContext, HouseNewInfoActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if (data.get(position).getLive_type().equals("second")) {
                    Intent intent = new Intent(mContext, HouseOldInfoActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                } else if (data.get(position).getLive_type().equals("rent")) {
                    Intent intent = new Intent(mContext, HouseRentInfoActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, TopicDetailsActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        vh.mPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A live item cannot be opened directly: getComeLive fetches the stream data first
                // and opens the player only if the reply is usable. A finished item goes straight
                // to replay with its replay URL.
                if (data.get(position).isIs_live()) {
                    getComeLive(String.valueOf(data.get(position).getLive_record_id()));
                } else {
                    AppUtils.getHistoryPlayAct((Activity) mContext, "" + data.get(position).getLive_record_id(), data.get(position).getAvatar_url(), data.get(position).getReplay_url());
                }
            }
        });
        // The project image repeats the portrait's tap rule exactly, so either picture opens the
        // same live room or replay.
        vh.mImageProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.get(position).isIs_live()) {
                    getComeLive(String.valueOf(data.get(position).getLive_record_id()));
                } else {
                    AppUtils.getHistoryPlayAct((Activity) mContext, "" + data.get(position).getLive_record_id(),  data.get(position).getAvatar_url(), data.get(position).getReplay_url());
                }
            }
        });
        (vh).mRelaveShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the record id, nickname, project name and avatar, fixed "" and "web"
                // values, the live type, the broker-show flag and the house id as text to the
                // share screen.
                ShareLiveAct.actionStart((Activity) mContext, "" + data.get(position).getLive_record_id(), data.get(position).getNickname(), data.get(position).getProject_name(), data.get(position).getAvatar_url(), "", "web", "", data.get(position).getLive_type(),data.get(position).isBroker_show(),data.get(position).getHouse_id()+"");
            }
        });
        // Reflects the flag given to setOnLong; the record text's listeners are attached either
        // way but can fire only while it is visible.
        if(is_video){
            vh.mRecord_text.setVisibility(View.VISIBLE);
        }else{
            vh.mRecord_text.setVisibility(View.GONE);
        }
        vh.mRecord_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the record id, creation time, duration and replay URL into a
                // ZhiBoRecordBean.HistoryListBean, turning the time and duration into strings. The
                // bean is passed as an intent extra, so its class must be serialisable through an
                // Intent.
                ZhiBoRecordBean.HistoryListBean historyListBean = new ZhiBoRecordBean.HistoryListBean();
                historyListBean.setId(data.get(position).getLive_record_id());
                historyListBean.setCreated(""+data.get(position).getCreated_at());
                historyListBean.setLive_duration(""+data.get(position).getLive_duration());
                historyListBean.setReplay_url(data.get(position).getReplay_url());
                Intent intent = new Intent(mContext, ZhiBoRecordSecodActivity.class);
                intent.putExtra("zhibo_record",historyListBean);
                mContext.startActivity(intent);

            }
        });
        // Returning true marks the long press as handled, so on release the view does not also run
        // its tap listener. That holds even when no receiver is set.
        vh.mRecord_text.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(mSetOnlong!=null){
                    mSetOnlong.mLongClic(position);
                }
                return true;
            }
        });
        // The project image, share area, avatar and house-info block each repeat this long-press
        // handler, so holding any of the five targets reports the same position.
        vh. mImageProject.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(mSetOnlong!=null){
                    mSetOnlong.mLongClic(position);
                }
                return true;
            }
        });
        vh.     mRelaveShare  .setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(mSetOnlong!=null){
                    mSetOnlong.mLongClic(position);
                }
                return true;
            }
        });
        vh.mPortrait.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(mSetOnlong!=null){
                    mSetOnlong.mLongClic(position);
                }
                return true;
            }
        });
        vh.mHouseInfo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(mSetOnlong!=null){
                    mSetOnlong.mLongClic(position);
                }
                return true;
            }
        });
        return convertView;
    }
    /**
     * Holds the views of one row and lives in the row's tag. Its fields are package-visible so the
     * ButterKnife binder can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.img_type)
        ImageView mImgType;
        @Bind(R.id.project_name)
        TextView mProjectName;
        @Bind(R.id.project_names)
        TextView mProjectNames;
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
        @Bind(R.id.point)
        ImageView mPoint;
        @Bind(R.id.is_live)
        TextView mIsLive;
        @Bind(R.id.linear_point)
        LinearLayout mLinearPoint;
        @Bind(R.id.tv_watch_num)
        TextView mTvWatchNum;
        @Bind(R.id.redpack)
        ImageView mRedpack;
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
        @Bind(R.id.relave_share)
        RelativeLayout mRelaveShare;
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
        @Bind(R.id.encryption)
        ImageView mEncryption;
        @Bind(R.id.playback_item)
        LinearLayout mPlayback;
        @Bind(R.id.record_text)
        TextView mRecord_text;
        @Bind(R.id.pay_look)
        ImageView mPaylook;
        @Bind(R.id.price_ll)
        LinearLayout mPricell;
        @Bind(R.id.price_number)
        TextView mPriceNumber;
        @Bind(R.id.price_wx)
        TextView mPriceWx;
        @Bind(R.id.linear_lable)
        AutoLinearLayout mLinearLable;


        /**
         * Binds every annotated field from the given row view at once; a missing id or a wrong
         * widget type fails here, before getView touches any field.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Asks the server for the live room's stream data for one record id, then opens the player
     * from the reply. The call returns at once and the work happens in the callback.
     */
    private void getComeLive(final String record_id) {
        Map<String, String> pamras = new HashMap<>();
        pamras.clear();
        pamras.put("live_record_id", record_id);
        // Sends the record id under the key "live_record_id" to the "1106/android" path through
        // NetUtils.
        NetUtils.request("1106/android", pamras, new CustomStringCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void onSucess(String json) {
                // Parses the reply into ComeLiveEntity.DataBean. A null result is the only case
                // that shows a toast.
                ComeLiveEntity.DataBean dataBean = JsonUtils.toBean(json, ComeLiveEntity.DataBean.class);
                if (dataBean != null) {
                    // The player opens only when the reply has a child stream id. A non-null reply
                    // without one ends silently, and the player gets the stream, chat room,
                    // anchor, advert and external-stream values from the reply along with the
                    // tapped record id.
                    if(dataBean.getChild_stream_id()!=null){
                        BN_PlayActivity.actionStart((Activity) mContext, dataBean.getChannel_id(), dataBean.getStream_id(), dataBean.getChatroom_id(), dataBean.getApp_uid(), dataBean.getApp_nickname(), record_id, dataBean.getChild_stream_id(), "", "", dataBean.is_first_join(), dataBean.getAnchor_status(), dataBean.getAdvert_rand_id(), dataBean.getAvatar(),dataBean.getHouse_id(),dataBean.is_extern(),dataBean.getExtern_stream_id());
                    }
                } else {
                    ToastMessage.showToast((Activity) mContext, "数据为空");
                }
            }
        });
    }
}
