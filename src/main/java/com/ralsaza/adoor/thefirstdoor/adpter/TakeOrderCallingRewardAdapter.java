/*
 * Binds one EntrustBrokerBean per row of the adapter_take_order_calling_reward layout, reading the
 * broker_-prefixed getters for avatar, name, level and sex alongside reward, house name, property
 * and remark. convert fills the row's views and attaches two listeners that capture the item.
 * Tapping the avatar opens BNBorkerDetailActivity with the broker uid, the adapter's type and the
 * item id. Tapping start_play_tv opens BNInvitePop with the broker's details.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.pop.BNInvitePop;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CommonAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ViewHolder;
import com.ralsaza.adoor.thefirstdoor.utils.GlideImageLoader;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import java.util.List;

public class TakeOrderCallingRewardAdapter extends CommonAdapter<EntrustBrokerBean>{
	/**
	 * Passed unchanged to BNBorkerDetailActivity.startAction on every avatar tap and read nowhere
	 * else in this class.
	 */
	String type;

    public TakeOrderCallingRewardAdapter(Context context, List<EntrustBrokerBean> mDatas,String type) {
        super(context, mDatas, R.layout.adapter_take_order_calling_reward);
        this.type=type;
    }

    @Override
    public void convert(ViewHolder helper, final EntrustBrokerBean item, int position) {
        CirImageView headImg = (CirImageView) helper.getView(R.id.head_img);
        ImageView sexImg=(ImageView)helper.getView(R.id.sex_img);
        ImageView mRank = (ImageView) helper.getView(R.id.rank);
        GlideImageLoader.loadHeadImageView(getContext(),item.getBroker_avatar(),headImg);
        helper.setText(R.id.name_tv, item.getBroker_name());
        helper.setText(R.id.reward_tv,"赏银:"+item.getReward());
        helper.setText(R.id.project_tv,item.getHouse_name());
        helper.setText(R.id.property_tv,item.getProperty());
        TextView desc_tv=(TextView)helper.getView(R.id.desc_tv);
        // Both branches set visibility, so a reused row view never keeps the remark of the item it
        // showed before.
        if (!TextUtil.isEmpty(item.getRemark())){
            desc_tv.setText(item.getRemark());
            desc_tv.setVisibility(View.VISIBLE);
        }else{
            desc_tv.setVisibility(View.GONE);
        }
        Rank.getInstance().selectRank(item.getBroker_level(), mRank);
        // A null sex skips Rank and shows the bn_man image as the default.
        if (item.getBroker_sex()!=null){
            Rank.getInstance().sexselect(item.getBroker_sex(),sexImg);
        }else{
            sexImg.setImageResource(R.mipmap.bn_man);
        }

        // setOnClickListener replaces the listener from the previous bind, so a tap always acts on
        // the item this row now shows.
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BNBorkerDetailActivity.startAction(getContext(),item.getBroker_uid(),type,item.getId());
            }
        });
        helper.getView(R.id.start_play_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The level passed here comes from getLevel, not from the getBroker_level used for
                // the rank icon above. The id is parsed only when the button is tapped, so a
                // non-numeric id throws NumberFormatException at that moment, not while binding.
                BNInvitePop.onStartAction(getContext(),item.getBroker_avatar(),item.getBroker_name(),item.getBroker_sex(),
                        item.getHouse_name(),item.getProperty(),item.getLevel(), Integer.parseInt(item.getId()),item.getBroker_uid(),false);
            }
        });
    }
}
