/*
 * Fills the rows of a broker list from the infrom_broker_item layout. Recycled rows are reused by
 * keeping a ViewHolder as the row view's tag. Each row shows the broker's avatar through Glide, a
 * level icon through Rank, a sex icon through SexUtils, the name, and the house name with its
 * property. Row taps are not acted on here: the live button and the live indicator post Messages
 * to the Handler given to the constructor. That Handler's owner decides what happens. A thin
 * divider marks the point where a live row is followed by a non-live one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.base.HBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.InviteBrokerListEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.SexUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InformBrokerAdapter extends HBaseAdapter<InviteBrokerListEntity.DataBean.INfoDataBean> {

    /**
     * Hands the list, context and handler to HBaseAdapter. createView later reads them as list,
     * context, inflater and mHandler.
     */
    public InformBrokerAdapter(List<InviteBrokerListEntity.DataBean.INfoDataBean> list, Context context, Handler mHndler) {
        super(list, context, mHndler);
    }

    /**
     * Binds row position each time the list asks for a row view, and returns the same convertView
     * it filled.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder VH;
        // A null convertView means no recycled row is available. A new row is inflated and its
        // holder is stored as the tag, so the else branch can fetch it without another view
        // lookup.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.infrom_broker_item, null);
            VH = new ViewHolder(convertView);
            convertView.setTag(VH);
        } else {
            VH = (ViewHolder) convertView.getTag();
        }
        // listData is final so the click listeners below can capture the item for this position.
        final InviteBrokerListEntity.DataBean.INfoDataBean listData = list.get(position);
        Glide.with(context).load(listData.getBroker_avatar()).into(VH.mIvItemPortrait3);
        Rank.getInstance().selectRank(listData.getBroker_level(),VH.mImageView3);
        VH.mTvName.setText(listData.getBroker_name());
        // Joins house name and property with two spaces, for example "A" and "B" give "A  B".
        VH.mTextView7.setText(listData.getHouse_name() + "  " + listData.getProperty());
        SexUtils.getInstance().selectSex(listData.getBroker_sex(),VH.mImageView2);
        // Listeners are set again on every bind, so a recycled row never keeps the listener of the
        // item it showed before. what 2 carries the row position under "position".
        VH.mBtnLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what=2;
                Bundle bundle=new Bundle();
                bundle.putInt("position",position);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        });
        // Unlike the live button, what 3 carries the item's live_record_id instead of its
        // position.
        VH.mLiveing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what=3;
                Bundle bundle=new Bundle();
                bundle.putInt("live_record_id",listData.getLive_record_id());
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        });
        // Exactly one of the live indicator and the invite button is visible, chosen by the item's
        // living flag.
        if(listData.isIs_living()){
            VH.mLiveing.setVisibility(View.VISIBLE);
            VH.mInviteButton.setVisibility(View.GONE);
        }else{
            VH.mLiveing.setVisibility(View.GONE);
            VH.mInviteButton.setVisibility(View.VISIBLE);
        }
        // Both views are reset to GONE on every bind so a recycled row does not keep a previous
        // row's state. mLl is never shown by this method.
        VH.mLl.setVisibility(View.GONE);
        VH.mLine4.setVisibility(View.GONE);
        // Show the divider below the last live item, where the non-live items begin
        if((list.size()-1)>position) {
            if(listData.isIs_living()) {
                if (!list.get(position+1).isIs_living()) {
                    VH.mLine4.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    /**
     * Holds the row's views, filled by ButterKnife through the matching ViewBinder. It is kept as
     * the row's tag for reuse.
     */
    public static class ViewHolder {
        @Bind(R.id.ivItemPortrait3)
        CircleImageView mIvItemPortrait3;
        @Bind(R.id.imageView3)
        ImageView mImageView3;
        @Bind(R.id.info3)
        AutoRelativeLayout mInfo3;
        @Bind(R.id.tvName)
        TextView mTvName;
        @Bind(R.id.imageView2)
        ImageView mImageView2;
        @Bind(R.id.textView7)
        TextView mTextView7;
        @Bind(R.id.btnLive)
        Button mBtnLive;
        @Bind(R.id.invite_button)
        AutoRelativeLayout mInviteButton;
        @Bind(R.id.come_live)
        TextView mComeLive;
        @Bind(R.id.liveing)
        AutoRelativeLayout mLiveing;
        @Bind(R.id.layout)
        AutoRelativeLayout mLayout;
        @Bind(R.id.line)
        View mLine;
        @Bind(R.id.line2)
        View mLine2;
        @Bind(R.id.line4)
        View mLine4;
        @Bind(R.id.message)
        LinearLayout mMessage;
        @Bind(R.id.phone)
        LinearLayout mPhone;
        @Bind(R.id.ll)
        LinearLayout mLl;
        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);

        }
    }
}
