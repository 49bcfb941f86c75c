/*
 * Feeds a list of recommended-house items into a list widget, one bn_newhouse_item row per item.
 * getView reuses a row when the widget hands one back and keeps its bound ViewHolder in the view's
 * tag. It then rewrites every displayed value from the item at that position and attaches fresh
 * click listeners. Those listeners capture that item and open the share screen, the broker detail,
 * a house detail activity chosen by house type, or the red-packet screen. The adapter keeps the
 * caller's list and context as given, so the list's current size and contents are read on each
 * call.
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
import com.ralsaza.adoor.thefirstdoor.entity.BNHouseRecommEntity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;

import java.util.List;

public class BNHouseRecommedAdapter extends BaseAdapter {
    /**
     * Three of the click handlers cast this to Activity, so the adapter needs an Activity here.
     * Any other Context makes those clicks throw ClassCastException.
     */
    private Context mContext;
    /**
     * The list is held by reference, not copied, so the caller's edits show on the next getCount
     * or getView. A null list makes getCount throw NullPointerException.
     */
    private List<BNHouseRecommEntity.DataBean> mDataBeen;

    public BNHouseRecommedAdapter(Context mContext, List<BNHouseRecommEntity.DataBean> dataBeen) {
        this.mContext = mContext;
        this.mDataBeen = dataBeen;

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
        // The position doubles as the id, so an item's id changes when items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A row is inflated only when no recycled one is offered. The holder is built once per row
        // and stored in the tag, so later calls skip the id lookups. Passing null as the parent
        // means the row root's layout_ attributes from the XML are not applied.
        if (convertView==null) {
            convertView= LayoutInflater.from(mContext).inflate(R.layout.bn_newhouse_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else  {
            holder= (ViewHolder) convertView.getTag();
        }
        // This is final so the listeners below can capture it. Every listener is set again on each
        // call, so a recycled row's listeners always point at the item it now shows.
        final BNHouseRecommEntity.DataBean item=mDataBeen.get(position);
       //判断是否加密
        if (item.isBroker_show()){
            holder.mEncryption.setVisibility(View.VISIBLE);
        }else {
            holder.mEncryption.setVisibility(View.GONE);
        }

        holder.mProjectName.setText(item.getProject_name());
        holder.mTvAddress.setText(mDataBeen.get(position).getArea_name());

        // A live item shows the dot and blanks the watch caption. A replay shows the play icon and
        // the caption instead, so only one indicator is visible at a time.
        if (item.isIs_live()){
            holder.mIsLive.setText("直播中");
            holder.mImageLiverecordPlay.setVisibility(View.GONE);
            holder.mPoint.setVisibility(View.VISIBLE);
            holder.mTvWatch.setText("");
        }else {
            holder.mIsLive.setText("回放");
            holder.mImageLiverecordPlay.setVisibility(View.VISIBLE);
            holder.mPoint.setVisibility(View.GONE);
            holder.mTvWatch.setText("已观看");
        }
        if (item.isIs_redpack()){
            holder.mRedpack.setVisibility(View.VISIBLE);
        }else {
            holder.mRedpack.setVisibility(View.GONE);
        }

        // With no sex value the icon is cleared. Any value other than "female" shows the
        // male icon.
        if (item.getSex()!=null){
            if (item.getSex().equals("female")) {
                holder.mImageSex.setBackgroundResource(R.mipmap.nv_new);
            } else {
                holder.mImageSex.setBackgroundResource(R.mipmap.nan_new);
            }
        } else {
            holder.mImageSex.setBackgroundResource(0);
        }

        //房源分享
        holder.mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareLiveAct.actionStart(((Activity) mContext),item.getLive_record_id()+"", item.getNickname(), item.getProject_name(), item.getAvatar_url(), item.getProject_img(),
                        "web", "", item.getLive_type(), item.isBroker_show(),item.getHouse_id()+"");

            }
        });

        //进入经纪人详情
        holder.mTvPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BNBorkerDetailActivity.startAction(((Activity) mContext),item.getBroker_uid(),"");
            }
        });

        holder.mHouseNature.setText(item.getProperty());
        holder.mTvPeople.setText(item.getNickname());

        // house_type 1 is shown as a new house, 2 as second-hand, and any other value (0 or 3
        // alike) as a rental. Rank sets the matching type icon from the same number.
        if (item.getHouse_type()==1){
            holder.mHouseType.setText("新房");
            Rank.getInstance().house_type_num(item.getHouse_type(),holder.mImgType);
        }else if (item.getHouse_type()==2){
            holder.mHouseType.setText("二手房");
            Rank.getInstance().house_type_num(item.getHouse_type(),holder.mImgType);
        }else {
            holder.mHouseType.setText("租房");
            Rank.getInstance().house_type_num(item.getHouse_type(),holder.mImgType);
        }

        holder.mTvPrice.setText(item.getPrice());

        // setOnClickListener keeps only one listener, so this share handler replaces the one
        // attached to mShare earlier in this call.
        holder.mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareLiveAct.actionStart(((Activity) mContext),item.getLive_record_id()+"", item.getNickname(), item.getProject_name(), item.getAvatar_url(), item.getProject_img(),
                        "web", "", item.getLive_type(), item.isBroker_show(),item.getHouse_id()+"");
            }
        });

        // Only the first three labels are shown. For example, labels A and B give "·  A  ·  B  ",
        // while labels A to E give "· A  · B  · C  ", with one space after each dot in that
        // branch. A null label list throws NullPointerException at size().
        List<BNHouseRecommEntity.DataBean.LabelBean> sourceArr = item.getLabel();
        StringBuilder sb = new StringBuilder();
        if (sourceArr.size() < 3) {
            for (int i = 0; i < sourceArr.size(); i++) {
                sb.append("·  " + sourceArr.get(i).getProperty_value() + "  ");
            }
        } else {
            for (int i = 0; i < 3; i++) {
                sb.append("· " + sourceArr.get(i).getProperty_value() + "  ");
            }
        }
        holder.mHouseLable.setText(sb.toString());

        //图片
        ImageLoaderUtil.getInstance().loadImage(item.getProject_img(), holder.mImageProject);
        // Both images are requested on every call, so a recycled row's image views are asked for
        // the current item's pictures.
        ImageLoaderUtil.getInstance().loadImage(item.getAvatar_url(), holder.mPortrait);

        //观看人数
        holder.mTvNum.setText(item.getWatch_num() + "人");

        //房源详情
        holder.mHouseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // The detail screen gets house_id as a string and map set to livemanage. The
                // activity follows house_type with the same 1, 2, else split as the type label, so
                // an unknown type opens the rental detail.
                bundle.putString("house_id",item.getHouse_id()+"");
                bundle.putString("map","livemanage");
                if (item.getHouse_type() == 1) {
                    Intent intent = new Intent(mContext, HouseNewInfoActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if (item.getHouse_type() == 2) {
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

        //领取红包
        holder.mRedpack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request depends on which ids are non-zero. Both non-zero builds
                // GetRedPacketParam with broker and client, broker only builds GetRedPacketBParam,
                // and client only builds GetRedPacketCParam. For example, broker 5 with client 0
                // takes the broker-only branch. When both are zero nothing starts, and the built
                // object reaches BNRedpacket only as its toString() text.
                if (item.getRed_packet_id().getBroker()!=0&&item.getRed_packet_id().getClient()!=0){
                    GetRedPacketParam getRedPacketParam=new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean redPacketIdBean=new GetRedPacketParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(item.getRed_packet_id().getBroker());
                    redPacketIdBean.setClient(item.getRed_packet_id().getClient());
                    getRedPacketParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart(((Activity) mContext),item.getLive_record_id()+"",item.getProject_name(),item.getAvatar_url(),"",getRedPacketParam.toString(),item.getLive_type());
                }else if (item.getRed_packet_id().getBroker()!=0){
                    GetRedPacketBParam getRedPacketBParam=new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean redPacketIdBean=new GetRedPacketBParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(item.getRed_packet_id().getBroker());
                    getRedPacketBParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart(((Activity) mContext),item.getLive_record_id()+"",item.getProject_name(),item.getAvatar_url(),"",getRedPacketBParam.toString(),item.getLive_type());
                }else if (item.getRed_packet_id().getClient()!=0){
                    GetRedPacketCParam getRedPacketCParam=new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean redPacketIdBean=new GetRedPacketCParam.RedPacketIdBean();
                    redPacketIdBean.setClient(item.getRed_packet_id().getClient());
                    getRedPacketCParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart(((Activity) mContext),item.getLive_record_id()+"",item.getProject_name(),item.getAvatar_url(),"",getRedPacketCParam.toString(),item.getLive_type());
                }

            }
        });

        return convertView;
    }



    /**
     * ButterKnife.bind in the constructor fills these fields through the ViewBinder class. Every
     * id listed here must therefore exist in bn_newhouse_item, or the holder cannot be built. The
     * fields are package-private because that binder assigns them directly.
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
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }


    }
}
