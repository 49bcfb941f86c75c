/*
 * Binds a row that is waiting for the user's review, showing avatar, nickname, sex, level, reward
 * and remark, with four tap targets. The avatar opens BNBorkerDetailActivity, and history_play_tv
 * starts HistoryPlayActivity with the live record id and avatar. comment_tv shows a CommentPop and
 * complain_tv shows a ComplainPop, both tagged "entrust" with the item id. The constructor keeps
 * the ActivityAssistMethods it receives because CommentPop needs it, while the other actions need
 * only its Context.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HistoryPlayActivity;
import com.ralsaza.adoor.thefirstdoor.activity.base.ActivityAssistMethods;
import com.ralsaza.adoor.thefirstdoor.pop.CommentPop;
import com.ralsaza.adoor.thefirstdoor.pop.ComplainPop;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CommonAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ViewHolder;
import com.ralsaza.adoor.thefirstdoor.utils.GlideImageLoader;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import java.util.List;

public class TakeOrderReviewAdapter extends CommonAdapter<EntrustBrokerBean>{
	String type;
    /**
     * Kept from the constructor only for CommentPop; ComplainPop and the activity launches use
     * getContext() instead.
     */
    private ActivityAssistMethods methods;

    public TakeOrderReviewAdapter(ActivityAssistMethods context, List<EntrustBrokerBean> mDatas, String type) {
        super(context.getContext(), mDatas, R.layout.adapter_take_order_review);
        this.methods=context;
        this.type=type;
    }

    @Override
    public void convert(ViewHolder helper, final EntrustBrokerBean item, int position) {
        CirImageView headImg = (CirImageView) helper.getView(R.id.head_img);
        ImageView sexImg=(ImageView)helper.getView(R.id.sex_img);
        ImageView mRank = (ImageView) helper.getView(R.id.rank);
        // A null sex shows the bn_man image in place of Rank's choice.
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
        // Both branches are needed so a reused row does not keep the previous item's remark
        // visible.
        if (!TextUtil.isEmpty(item.getRemark())){
            desc_tv.setText(item.getRemark());
            desc_tv.setVisibility(View.VISIBLE);
        }else{
            desc_tv.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind, so taps always use the item this view currently
        // shows.
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BNBorkerDetailActivity.startAction(getContext(),item.getBroker_uid(),type,item.getId());
            }
        });
        helper.getView(R.id.history_play_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HistoryPlayActivity receives the live record id under historylive and the avatar
                // under broker_avatar, and these key strings must match the ones that activity
                // reads.
                Intent intent = new Intent(getContext(), HistoryPlayActivity.class);
                intent.putExtra("historylive", item.getLive_record_id());
                intent.putExtra("broker_avatar", item.getAvatar_image());
                getContext().startActivity(intent);
            }
        });
        helper.getView(R.id.comment_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each tap, bound to the item id captured when the row was
                // last converted.
                CommentPop pop=new CommentPop(methods,item.getId(),"entrust");
                pop.show();
            }
        });
        helper.getView(R.id.complain_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComplainPop pop=new ComplainPop(getContext(),item.getId(),"entrust");
                pop.show();
            }
        });
    }
}
