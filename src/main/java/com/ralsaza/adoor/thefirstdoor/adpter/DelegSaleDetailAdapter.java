/*
 * Shows a list of brokers and reports taps on each row's button to a Handler. createView fills
 * avatar, nickname, rank image and sex image for the item at that position. The button sends a
 * message to the handler whose code depends on how many entries the delegatedBrokers list holds at
 * tap time.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.base.HBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.CanDelegBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.entity.DelegSaleDetailEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.SexUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Lists brokers that can be chosen for delegation. The extra delegatedBrokers list holds the brokers already
 * delegated, and clicks are reported to the handler rather than handled here.
 */
public class DelegSaleDetailAdapter extends HBaseAdapter<CanDelegBrokerEntity.DataBean.BrokerBean> {
    /**
     * Stored as the reference passed in. Its size is read on each tap, so the list must be
     * non-null, and entries added to the same list object later are counted.
     */
    private List<DelegSaleDetailEntity.DataBean.BrokerBean> delegatedBrokers;
    /**
     * The list, context and handler are handed to HBaseAdapter; createView uses the inherited
     * list, context, inflater and mHandler from it.
     */
    public DelegSaleDetailAdapter(List<CanDelegBrokerEntity.DataBean.BrokerBean> list, Context context, Handler mHandler, List<DelegSaleDetailEntity.DataBean.BrokerBean> delegatedBrokers) {
        super(list, context, mHandler);
        this.delegatedBrokers = delegatedBrokers;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated once and its holder is kept as the tag; a recycled row reuses that
        // holder.
        ViewHolder VH;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.deleg_sale_detail_item, null);
            VH  = new ViewHolder(convertView);
            convertView.setTag(VH);
        } else {
            VH = (ViewHolder) convertView.getTag();
        }

        // position must lie within list. A null item would fail on the first field read below.
        CanDelegBrokerEntity.DataBean.BrokerBean listData = list.get(position);

        //经纪人头像
        Glide.with(context).load(listData.avatar_image).into(VH.mIvItemPortrait);
        //经纪人昵称
        VH.mNickname.setText(listData.nickname);
        //用户官衔
        Rank.getInstance().selectRank(listData.level,VH.mRank);
        //性别
        SexUtils.getInstance().selectSex(listData.sex,VH.mImgSex);
        //委托按钮
        VH.btnDeleg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message code is 3000 when delegatedBrokers has three or more entries and
                // 1000 otherwise. With three entries, a tap at position 5 sends what 3000 and
                // position 5.
                if (delegatedBrokers.size()>=3){
                    // A new Message is built on every tap, carrying the tapped position under the
                    // key "position" in its data bundle.
                    Message msg = new Message();
                    msg.what = 3000;
                    Bundle bundle = new Bundle();
                    bundle.putInt("position",position);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }else {
                    Message msg = new Message();
                    msg.what = 1000;
                    Bundle bundle = new Bundle();
                    bundle.putInt("position",position);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

            }
        });
        return convertView;
    }

    /**
     * Fields are set by DelegSaleDetailAdapter$ViewHolder$$ViewBinder. The ids listed here must
     * match those it looks up.
     */
    public static class ViewHolder {
        @Bind(R.id.ivItemPortrait)
        CircleImageView mIvItemPortrait;
        @Bind(R.id.rank)
        ImageView mRank;
        @Bind(R.id.nickName)
        TextView mNickname;
        @Bind(R.id.imgSex)
        ImageView mImgSex;
        @Bind(R.id.btnDeleg)
        Button btnDeleg;


        /**
         * Runs the binder against the row, so every field is filled before createView reads it.
         */
        public ViewHolder(View convertView) {
            ButterKnife.bind(this,convertView);
        }
    }
}
