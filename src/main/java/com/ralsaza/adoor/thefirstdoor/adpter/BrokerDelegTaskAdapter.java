/*
 * Fills one list row per entrusted task from a BrokerDelegTaskEntity.DataBean list held by
 * MBaseAdapter. Each row shows the avatar through Glide, a sex icon, a shortened nickname, the
 * creation time, the description and a sale-or-rent mark. Rows are reused through a ViewHolder
 * kept in the view's tag, so each call rewrites every field it shows. Tapping the avatar opens a
 * broker detail screen or a user detail screen depending on is_broker, and both cases pass app_uid
 * under the extra key "broker_id".
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerDelegTaskEntity;
import com.ralsaza.adoor.thefirstdoor.utils.SexUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BrokerDelegTaskAdapter extends MBaseAdapter<BrokerDelegTaskEntity.DataBean> {


    public BrokerDelegTaskAdapter(List<BrokerDelegTaskEntity.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View view, ViewGroup parent) {
        ViewHolder VH;
        // A null view means a new row is inflated and its ViewHolder is stored as the tag.
        // Otherwise the tag from that earlier inflation is read back, so the cast relies on every
        // row passed in having been created by this method.
        if (view == null) {
            // Because the parent passed here is null, the layout root's XML layout params are not
            // resolved against the list.
            view = inflater.inflate(R.layout.broker_deleg_task_item, null);
            VH = new ViewHolder(view);
            view.setTag(VH);
        } else {
            VH = (ViewHolder) view.getTag();
        }
        final BrokerDelegTaskEntity.DataBean listData = list.get(position);

        // Glide loads listData.avatar asynchronously, and a new load into a reused view replaces
        // the request made for its previous item.
        Glide.with(context).load(listData.avatar).into(VH.mIvItemPortrait);
        SexUtils.getInstance().selectSex(listData.sex,VH.mImgSex);
        // nickname must be non-null. Names longer than six characters keep their first six, then
        // "...", so "abcdefg" shows as "abcdef...".
        if (listData.nickname.length() > 6) {
            String newname = listData.nickname.substring(0, 6);
            VH.mNickname.setText(newname + "...");
        } else {
            VH.mNickname.setText(listData.nickname);
        }
        VH.mDate.setText(listData.created);
        VH.mContent.setText(listData.describe);
        // entrusts_type must be non-null. Only the exact string "sale" shows 卖; every other value
        // shows 租.
        if (listData.entrusts_type.equals("sale")){
            VH.tvType.setText("卖");
        }else{
            VH.tvType.setText("租");
        }
        // A new listener is attached on every bind so that the captured final listData matches the
        // row's current position after reuse.
        VH.mIvItemPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listData.is_broker == true) { //如果是经纪人跳转经纪人详情

                    Intent intent = new Intent(context, BNBorkerDetailActivity.class);
                    intent.putExtra("broker_id", listData.app_uid);
                    context.startActivity(intent);

                } else {//如果是普通会员跳转会员详情

                    Intent intent = new Intent(context, UserDetailActivity.class);
                    // Both branches use the same extra key and the same id field; they differ only
                    // in the target activity.
                    intent.putExtra("broker_id", listData.app_uid);
                    context.startActivity(intent);

                }
            }
        });


        return view;
    }

    /**
     * Caches the row's child views so that reused rows skip the findViewById lookups.
     */
    public static class ViewHolder {

        CircleImageView mIvItemPortrait;
        ImageView mRank;
        TextView mNickname;
        ImageView mImgSex;
        TextView mDate;
        TextView mContent;
        TextView tvType;




        public ViewHolder(View view) {
            mIvItemPortrait = (CircleImageView) view.findViewById(R.id.ivItemPortrait);
            mRank = (ImageView) view.findViewById(R.id.rank);
            mNickname = (TextView) view.findViewById(R.id.nickName);
            mImgSex = (ImageView) view.findViewById(R.id.imgSex);
            mDate = (TextView) view.findViewById(R.id.date);
            mContent = (TextView) view.findViewById(R.id.content);
            tvType=(TextView) view.findViewById(R.id.tvType);

        }
    }
}
