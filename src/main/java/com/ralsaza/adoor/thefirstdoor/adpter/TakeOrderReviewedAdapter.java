/*
 * Binds a row that has already been reviewed. Like the other take-order adapters it shows avatar,
 * nickname, sex, level, reward and remark, and it adds the review text, review time, star rating
 * and a grid of review tags. Tapping the avatar opens BNBorkerDetailActivity with the stored type.
 * history_play_tv starts HistoryPlayActivity with the live record id and avatar, and complain_tv
 * shows a ComplainPop tagged "entrust". Unlike the review adapter, it keeps no
 * ActivityAssistMethods and uses only its Context.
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
import com.ralsaza.adoor.thefirstdoor.pop.ComplainPop;
import com.ralsaza.adoor.thefirstdoor.pop.StarRatingView;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CommonAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ViewHolder;
import com.ralsaza.adoor.thefirstdoor.utils.GlideImageLoader;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.view.CustomGridView;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import java.util.List;

public class TakeOrderReviewedAdapter extends CommonAdapter<EntrustBrokerBean>{
    /**
     * Only forwarded to BNBorkerDetailActivity on avatar taps.
     */
    String type;

    public TakeOrderReviewedAdapter(ActivityAssistMethods context, List<EntrustBrokerBean> mDatas, String type) {
        super(context.getContext(), mDatas, R.layout.adapter_take_order_reviewed);
        this.type=type;
    }

    @Override
    public void convert(ViewHolder helper, final EntrustBrokerBean item, int position) {
        CirImageView headImg = (CirImageView) helper.getView(R.id.head_img);
        ImageView sexImg=(ImageView)helper.getView(R.id.sex_img);
        ImageView mRank = (ImageView) helper.getView(R.id.rank);
        // A null sex falls back to the bn_man image.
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
        // Visibility is set on both paths so a recycled row does not keep the last item's remark.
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
        helper.setText(R.id.content_tv,item.getReview());
        helper.setText(R.id.time_tv,item.getReview_at());
        StarRatingView mStarBar = (StarRatingView) helper.getView(R.id.customer_ratingbars);
        // The rating is parsed with no empty check, so every item bound here must carry a decimal
        // integer string. A null, "" or "4.5" throws NumberFormatException during binding.
        mStarBar.setRate(Integer.parseInt(item.getRating()));

        helper.getView(R.id.history_play_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The historylive and broker_avatar keys have to match the ones
                // HistoryPlayActivity reads from its intent.
                Intent intent = new Intent(getContext(), HistoryPlayActivity.class);
                intent.putExtra("historylive", item.getLive_record_id());
                intent.putExtra("broker_avatar", item.getAvatar_image());
                getContext().startActivity(intent);
            }
        });
        helper.getView(R.id.complain_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComplainPop pop=new ComplainPop(getContext(),item.getId(),"entrust");
                pop.show();
            }
        });
        CustomGridView gridView = (CustomGridView) helper.getView(R.id.grid_view);
        // A fresh CommentAdapter replaces the grid's adapter on every bind, with the true flag
        // passed through unchanged.
        gridView.setAdapter(new CommentAdapter(getContext(), item.getReview_tag(), true));
    }
}
