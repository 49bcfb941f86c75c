/*
 * Binds a row for a broker the user can contact directly, showing avatar, nickname, sex, level,
 * reward and remark, plus message and phone icons. Tapping the avatar opens BNBorkerDetailActivity
 * with the stored type. The message icon goes through goToChat, which registers the user's name
 * and avatar with RongIM and then opens a private chat. The phone icon hands RingUp a tel: URI
 * built from the secret mobile number.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CommonAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ViewHolder;
import com.ralsaza.adoor.thefirstdoor.utils.GlideImageLoader;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class TakeOrderRewardAdapter extends CommonAdapter<EntrustBrokerBean>{
	/**
	 * Forwarded only to BNBorkerDetailActivity on avatar taps.
	 */
	String type;

    public TakeOrderRewardAdapter(Context context, List<EntrustBrokerBean> mDatas,String type) {
        super(context, mDatas, R.layout.adapter_take_order_reward);
        this.type=type;
    }

    @Override
    public void convert(ViewHolder helper, final EntrustBrokerBean item, int position) {
        CirImageView headImg = (CirImageView) helper.getView(R.id.head_img);
        ImageView sexImg=(ImageView)helper.getView(R.id.sex_img);
        ImageView mRank = (ImageView) helper.getView(R.id.rank);
        // A null sex shows bn_man instead of asking Rank.
        if (item.getSex()!=null){
            Rank.getInstance().sexselect(item.getSex(),sexImg);
        }else{
            sexImg.setImageResource(R.mipmap.bn_man);
        }
        Rank.getInstance().selectRank(item.getLevel(), mRank);
        GlideImageLoader.loadHeadImageView(getContext(),item.getAvatar_image(),headImg);
        helper.setText(R.id.name_tv, item.getNickname());
        helper.setText(R.id.reward_tv,"打赏："+item.getReward());
        TextView desc_tv=(TextView)helper.getView(R.id.desc_tv);
        // Both branches set visibility so a reused row never shows a stale remark.
        if (!TextUtil.isEmpty(item.getRemark())){
            desc_tv.setText(item.getRemark());
            desc_tv.setVisibility(View.VISIBLE);
        }else{
            desc_tv.setVisibility(View.GONE);
        }
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BNBorkerDetailActivity.startAction(getContext(),item.getBroker_uid(),type,item.getId());
            }
        });

        ImageView messageImg=(ImageView)helper.getView(R.id.message_img);
        ImageView phoneImg=(ImageView)helper.getView(R.id.phone_img);
        messageImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat id is the broker uid passed through String.valueOf, while the name and
                // avatar come from the nickname and avatar_image fields.
                goToChat(getContext(),String.valueOf(item.getBroker_uid()),item.getNickname(),item.getAvatar_image());
            }
        });
        phoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a number 12345 the first argument becomes "tel:12345". The raw number is
                // passed as well, and the last argument is an empty string.
                RingUp.getInstance().call(getContext(),"tel:"+item.getSecret_mobile(),item.getSecret_mobile(),"");
            }
        });
    }
    /**
     * Refreshing RongIM's user info cache before startPrivateChat supplies the name and avatar for
     * user_id when the chat opens. Uri.parse throws NullPointerException on null, so avatar must
     * be non-null here.
     */
    private void goToChat(Context context, String user_id, String name, String avatar) {//跳转到聊天页面
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(user_id, name, Uri.parse(avatar)));
        RongIM.getInstance().startPrivateChat(context, user_id, name);
    }
}
