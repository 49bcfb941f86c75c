/*
 * Binds a row for an order that has a complaint. It shows the avatar, nickname, sex, level,
 * reward, remark, review text, review time, star rating and review tags, using EntrustBrokerBean's
 * getters without the broker_ prefix. The context comes from ActivityAssistMethods.getContext(),
 * and the type string reaches BNBorkerDetailActivity only when the avatar is tapped. Tapping
 * complain_result_tv opens Evaluationctivity through ReadyGo with the item id. The comment block
 * is hidden whenever the review text is empty.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.base.ActivityAssistMethods;
import com.ralsaza.adoor.thefirstdoor.activity.order.Evaluationctivity;
import com.ralsaza.adoor.thefirstdoor.pop.StarRatingView;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CommonAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ViewHolder;
import com.ralsaza.adoor.thefirstdoor.utils.GlideImageLoader;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ReadyGo;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.view.CustomGridView;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import java.util.List;

public class TakeOrderComplainedAdapter extends CommonAdapter<EntrustBrokerBean> {
	/**
	 * Forwarded to BNBorkerDetailActivity on avatar taps, while the complaint-result screen always
	 * gets the fixed string "entrust" instead.
	 */
	String type;

    public TakeOrderComplainedAdapter(ActivityAssistMethods context, List<EntrustBrokerBean> mDatas, String type) {
        super(context.getContext(), mDatas, R.layout.adapter_take_order_complained);
        this.type=type;
    }

    @Override
    public void convert(ViewHolder helper, final EntrustBrokerBean item, int position) {
        CirImageView headImg = (CirImageView) helper.getView(R.id.head_img);
        ImageView sexImg=(ImageView)helper.getView(R.id.sex_img);
        ImageView mRank = (ImageView) helper.getView(R.id.rank);
        // A null sex falls back to the bn_man image rather than calling Rank.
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
        // Setting visibility in both branches keeps a recycled row from showing a previous item's
        // remark.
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
        // An empty rating clears the stars instead of parsing an empty string. A non-empty value must
        // be a decimal integer.
        if (!TextUtil.isEmpty(item.getRating())){
            mStarBar.setRate(Integer.parseInt(item.getRating()));
        }else{
            mStarBar.setRate(0);
        }
        helper.getView(R.id.complain_result_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built at tap time from the item captured when this row was last bound:
                // waiting_id carries the item id, and type is always "entrust" whatever the
                // adapter's type field holds.
                Bundle bundle = new Bundle();
                bundle.putString("waiting_id", item.getId());
                bundle.putString("type", "entrust");
                ReadyGo.readyGo(getContext(), Evaluationctivity.class, bundle);
            }
        });

        CustomGridView gridView = (CustomGridView) helper.getView(R.id.grid_view);
        // A new CommentAdapter is created on every bind and replaces the grid's previous one, with
        // the true flag passed through as is.
        gridView.setAdapter(new CommentAdapter(getContext(), item.getReview_tag(), true));
        View commentLayout = helper.getView(R.id.comment_layout);
        // Uses Android's TextUtils, so both null and "" count as empty and hide the whole comment
        // layout, even though the review text and stars above were still set.
        if (TextUtils.isEmpty(item.getReview())) {
            commentLayout.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
        }


    }
}
