/*
 * Binds one broker row per list item. It loads the avatar and a sex icon with Glide, fills in the
 * broker name and house name, and shows either a live tag or an invite tag. Clicks on the avatar
 * and on the tags are forwarded by row position to an optional listener set through the setter.
 * With no listener set, the clicks do nothing.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import java.util.List;

/**
 * 客户是用户看房确认时点击红包看房经纪人列表
 */

public class SeeBrokerListAdapter extends CommonAdapter<SeeBroker.DataBean> {

    /**
     * Null until setUserSeeBrokerListClickListener is called. Every click handler checks it first,
     * so clicks are ignored while it is unset.
     */
    private UserSeeBrokerListClickListener mListener;

    public SeeBrokerListAdapter(Context context, List<SeeBroker.DataBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    /**
     * Each click handler captures the final position, so callbacks report the row index given at
     * bind time rather than the item itself.
     */
    @Override
    public void convert(ViewHolder helper, SeeBroker.DataBean item, final int position) {
        // 头像 -- Url
        String broker_avatar = item.getBroker_avatar();
        CirImageView civHeader = helper.getView(R.id.civ_header);
        Glide.with(mContext).load(broker_avatar).into(civHeader);
        civHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onHeaderClick(position);
            }
        });

        // 经纪人名字
        String broker_name = item.getBroker_name();
        TextView tvBrokerName = helper.getView(R.id.tv_broker_name);
        tvBrokerName.setText(broker_name);

        // 性别 --男、女
        ImageView ivSex = helper.getView(R.id.iv_sex);
        String broker_sex = item.getBroker_sex();
        // Only the exact string "male" selects the man icon. Null, "female" or any other value,
        // including a different case such as "Male", shows the woman icon.
        Glide.with(mContext).load(TextUtils.equals(broker_sex,"male")?R.mipmap.bn_man:R.mipmap.bn_woman).into(ivSex);

        // 房子名字
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getHouse_name());

        // <"直播"文本标记> 或者 <"通知开启直播"标记>
        TextView tvZhiBoing = helper.getView(R.id.tv_zhiboing);
        TextView tvInvite = helper.getView(R.id.tv_invite);
        boolean is_living = item.isIs_living();
        // Exactly one of the two tags is visible: a living broker shows the live tag, any other
        // broker shows the invite tag.
        tvZhiBoing.setVisibility(is_living?View.VISIBLE :View.GONE);
        tvInvite.setVisibility(is_living?View.GONE:View.VISIBLE);

        tvZhiBoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onZhiBoingCLick(position);
            }
        });

        // This tag can only be tapped while the item is not living, since it is gone otherwise.
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onInviteZhiBo(position);
            }
        });

        tvZhiBoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onZhiBoingCLick(position);
            }
        });
    }

    /**
     * 用户查看经纪人 点击回调
     */
    public interface UserSeeBrokerListClickListener {
        void onHeaderClick(int position);
        void onZhiBoingCLick(int position);
        void onInviteZhiBo(int position);
    }

    /**
     * Replaces any earlier listener. Passing null turns click forwarding off again.
     */
    public void setUserSeeBrokerListClickListener(UserSeeBrokerListClickListener listClickListener){
        mListener = listClickListener;
    }
}
