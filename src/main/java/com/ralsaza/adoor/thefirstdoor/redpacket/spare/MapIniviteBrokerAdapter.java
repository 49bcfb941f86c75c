/*
 * Binds each live-list entry of a house detail to a broker row. The row shows the broker name, the
 * project name, a Glide-loaded avatar and a gender icon beside the name, plus either a playing
 * label or an invite label depending on the live flag. Every clickable view in the row reports its
 * position to one OnAdapterClickListener, which the hosting screen registers through
 * setOnAdapterClickListener; while no listener is set, taps do nothing. The listener receives only
 * the position, so the host must look the entry up in the same list it passed to the constructor.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import java.util.List;

public class MapIniviteBrokerAdapter extends CommonAdapter<HouseDetialBean.LiveListBean> {
    /**
     * Single receiver for every row tap; it may be null, so each click handler checks it before
     * calling.
     */
    private OnAdapterClickListener mListener;

    public MapIniviteBrokerAdapter(Context context, List<HouseDetialBean.LiveListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, HouseDetialBean.LiveListBean item, final int position) {

        // Reads the entry from mDatas by position rather than using item; this same position is
        // what every click handler below reports.
        HouseDetialBean.LiveListBean liveListBean = mDatas.get(position);
        String pro_name = liveListBean.getProject_name();
        String sex = liveListBean.getSex();
        String avatar_thumb = liveListBean.getAvatar_thumb();
        String nickname = liveListBean.getNickname();
        String is_live = liveListBean.getIs_live();

        TextView tvPlaying = helper.getView(R.id.tv_playing);
        TextView tvInvite = helper.getView(R.id.tv_invite);
        // Only the exact string "true" counts as live; null or any other value shows the invite
        // label instead, so exactly one of the two labels is visible in each row.
        if (TextUtils.equals(is_live, "true")) {
            tvInvite.setVisibility(View.GONE);
            tvPlaying.setVisibility(View.VISIBLE);
        } else {
            tvInvite.setVisibility(View.VISIBLE);
            tvPlaying.setVisibility(View.GONE);
        }

        // Handlers are reattached on every bind because rows are reused, so the captured position
        // always belongs to the entry currently shown in the row.
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onInviteClick(position);
                }
            }
        });

        tvPlaying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPalyingClick(position);
                }
            }
        });

        helper.getView(R.id.iv_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMessageClick(position);
                }
            }
        });
        helper.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPhoneClick(position);
                }
            }
        });
        helper.getView(R.id.tv_playbak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSeeBackPlayClick(position);
                }
            }
        });
        helper.setText(R.id.tv_broker_name, nickname);
        helper.setText(R.id.tv_village, pro_name);
        helper.getView(R.id.tv_village).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onHouseClick(position);
                }
            }
        });

        CirImageView cirImageView = helper.getView(R.id.civ_header);
        Glide.with(mContext).load(avatar_thumb).into(cirImageView);
        cirImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onHeaderImageClick(position);
                }
            }
        });


        //性别
        TextView tvBrokerName = helper.getView(R.id.tv_broker_name);
        // Any sex value other than exactly "male", including null, gets the woman icon; the icon
        // is drawn at the right end of the name text.
        Drawable sexIcon = mContext.getResources().getDrawable(TextUtils.equals(sex, "male") ? R.mipmap.bn_man : R.mipmap.bn_woman);
        tvBrokerName.setCompoundDrawablesWithIntrinsicBounds(null, null, sexIcon, null);

    }


    /**
     * Replaces any earlier listener; rows that are already bound also report to the new one,
     * because their handlers read the field at click time.
     */
    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        mListener = listener;
    }

    /**
     * Each callback gets the adapter position of the tapped row; onPalyingClick comes from the
     * playing label and onSeeBackPlayClick from the playback label.
     */
    public interface OnAdapterClickListener {
        void onPalyingClick(int postion);

        void onInviteClick(int postion);

        void onPhoneClick(int postion);

        void onMessageClick(int postion);

        void onHeaderImageClick(int postion);

        void onSeeBackPlayClick(int postion);

        void onHouseClick(int postion);
    }
}
