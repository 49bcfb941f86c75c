/*
 * Renders a list of brokers, one row per BrokerBean, showing avatar, nickname, rating icon and sex
 * icon. Each row offers two actions: a Rong IM private chat with the broker and a phone call
 * through RingUp. Rows are recycled, and the ViewHolder stored as the row's tag carries its
 * looked-up views. Each createView call rewrites every displayed value and both click listeners
 * from the current item, so a reused row never shows or acts on the previous item.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.DelegSaleDetailEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.SexUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.List;

/**
 * Description:代客售房适配器
 */

public class DelegSaleHeadAdapter extends MBaseAdapter<DelegSaleDetailEntity.DataBean.BrokerBean>  {

    public DelegSaleHeadAdapter(List<DelegSaleDetailEntity.DataBean.BrokerBean> list, Context c) {
        super(list, c);
    }

    /**
     * Holds the row's views so a recycled row skips the lookups. The constructor fills the fields
     * through ButterKnife, which fails if any bound id is missing from head_sale_item.
     */
    public static class ViewHolder {

        @Bind(R.id.ivItemPortrait)//头像
                CircleImageView mIvItemPortrait;
        @Bind(R.id.rank)//评级
                ImageView mRank;
        @Bind(R.id.nickname)//昵称
                TextView mNickname;
        @Bind(R.id.imgSex)//性别
                ImageView mImgSex;

        @Bind(R.id.date)//时间
                TextView mDate;

        @Bind(R.id.message)//信息
                ImageView message;
        @Bind(R.id.phone)//联系方式
                ImageView phone;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder VH;

        // A new row is inflated and its holder attached as tag only when there is nothing to
        // recycle. Otherwise the tag set here earlier is read back, so every view passed in as
        // convertView must have come from this branch.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.head_sale_item, null);
            VH = new ViewHolder(convertView);
            convertView.setTag(VH);
        } else {
            VH = (ViewHolder) convertView.getTag();
        }

        // Final so the anonymous click listeners below can capture this item.
        final DelegSaleDetailEntity.DataBean.BrokerBean listData = list.get(position);
        /**
         *头像
         */
        Glide.with(context)
                .load(listData.avatar_image).into(VH.mIvItemPortrait);
        /**
         * 昵称
         */
        VH.mNickname.setText(listData.nickname);
        /**
         * 评级
         */
        Rank.getInstance().selectRank(listData.level, VH.mRank);
        /**
         * 性别
         */
        SexUtils.getInstance().selectSex(listData.sex, VH.mImgSex);

        // Listeners are replaced on every call, so a recycled row acts on the item now shown, not
        // the one it showed before. The broker id is turned into a string to serve as the chat
        // target, with the nickname as the chat title.
        VH.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.getInstance().startPrivateChat(context, String.valueOf(listData.broker_uid), listData.nickname);
            }
        });
        VH.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts secret_mobile to a String whatever its type and keeps null as null.
                // Both null and "" end in the toast instead of a call.
                String phoneNum = listData.secret_mobile == null ? null : listData.secret_mobile + "";
                if (phoneNum == null || phoneNum.equals("")) {
                    ToastMessage.showToast(context, "电话号码为空！");
                } else {
                    RingUp.getInstance().callPhone(context, phoneNum);
                }
            }
        });
        return convertView;
    }


}
