/*
 * Fills one row per live-task item in the broker circle from a BrokerLiveTaskEntity.DataBean list.
 * Each row shows the client avatar, a shortened client name, a level icon, a sex icon, the
 * creation time, the content and a house type label. ButterKnife fills the ViewHolder fields when
 * a row is first inflated, and the holder then rides in the view's tag for reuse. Tapping the
 * avatar opens the broker or user detail screen according to is_broker, with client_uid passed
 * under "broker_id".
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerLiveTaskEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.SexUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 经纪圈直播抢答适配器
 */
public class BrokerLiveTaskAdapter extends MBaseAdapter<BrokerLiveTaskEntity.DataBean> {


    public BrokerLiveTaskAdapter(List<BrokerLiveTaskEntity.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View view, ViewGroup parent) {
        ViewHolder VH;
        // Only a fresh row gets a new ViewHolder and a ButterKnife binding; reused rows read the
        // holder back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.broker_live_task_item, null);
            VH = new ViewHolder(view);
            view.setTag(VH);
        } else {
            VH = (ViewHolder) view.getTag();
        }
        final BrokerLiveTaskEntity.DataBean listData = list.get(position);

        // Glide loads client_avatar off the main thread and sets the image later, replacing any
        // load still pending for this reused view.
        Glide.with(context).load(listData.client_avatar).into(VH.mIvItemPortrait);

        // client_name must be non-null. Names over six characters become their first six plus
        // "...", e.g. "abcdefg" becomes "abcdef...".
        if (listData.client_name.length() > 6) {
            String newname = listData.client_name.substring(0, 6);
            VH.mNickname.setText(newname + "...");
        } else {
            VH.mNickname.setText(listData.client_name);
        }
        //选择经纪人等级方法调用
        Rank.getInstance().selectRank(listData.client_level,VH.mRank);
        //选择男女的方法
        SexUtils.getInstance().selectSex(listData.client_sex,VH.mImgSex);
        VH.mDate.setText(listData.created_at);
        VH.mContent.setText(listData.content);

        // The listener is reattached on every bind so the click uses this position's listData
        // rather than the item the row showed before reuse.
        VH.mIvItemPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listData.is_broker == true) {

                    Intent intent = new Intent(context, BNBorkerDetailActivity.class);
                    intent.putExtra("broker_id", listData.client_uid);
                    context.startActivity(intent);

                } else {

                    Intent intent = new Intent(context, UserDetailActivity.class);
                    intent.putExtra("broker_id", listData.client_uid);
                    context.startActivity(intent);

                }
            }
        });

        // house_type 1 maps to 新房 and 2 maps to 二手房. Any other number, such as 0 or 3, falls
        // through to 租房.
        if (listData.house_type==1){
            VH.houseType.setText("新房");
        }else if (listData.house_type==2){
            VH.houseType.setText("二手房");
        }else{
            VH.houseType.setText("租房");
        }
        return view;
    }

    /**
     * The binder assigns these fields directly by name, so renaming a field or changing its id
     * means the binder's assignments must change with it.
     */
    public static class ViewHolder {

        @Bind(R.id.ivItemPortrait)
        CircleImageView mIvItemPortrait;
        @Bind(R.id.rank)
        ImageView mRank;
        @Bind(R.id.nickname)
        TextView mNickname;
        @Bind(R.id.imgSex)
        ImageView mImgSex;
        @Bind(R.id.date)
        TextView mDate;
        @Bind(R.id.content)
        TextView mContent;
        @Bind(R.id.houseType)
        TextView houseType;



        public ViewHolder(View view) {
            // ButterKnife.bind finds the binder for this holder's class and fills every @Bind
            // field from view, throwing if a required id is missing.
            ButterKnife.bind( this,view);
        }
    }
}
