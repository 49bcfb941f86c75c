/*
 * Binds each row of the reviewed call list. It shows the broker header with a "赏银" label, then the
 * review text, time, star rating and a tag grid. The complaint button opens ComplainPop for the
 * row's id with the kind "call". Unlike the complained list, the comment block is always visible,
 * and the rating is parsed without an emptiness check.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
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

/**
 * 呼叫，抢单已评价
 */
public class TakeOrderCallingReviewedAdapter extends CommonAdapter<EntrustBrokerBean> {
    /**
     * Forwarded to the broker detail screen when the avatar is tapped.
     */
    String type;

    /**
     * The base adapter gets its Context from the ActivityAssistMethods wrapper, and only type is
     * stored.
     */
    public TakeOrderCallingReviewedAdapter(ActivityAssistMethods context, List<EntrustBrokerBean> mDatas, String type) {
        super(context.getContext(), mDatas, R.layout.adapter_take_order_calling_reviewed);
        this.type = type;
    }

    @Override
    public void convert(final ViewHolder helper, final EntrustBrokerBean item, int position) {
        final CirImageView headImg = helper.getView(R.id.head_img);
        final ImageView sexImg = helper.getView(R.id.sex_img);
        final ImageView mRank = helper.getView(R.id.rank);


        GlideImageLoader.loadHeadImageView(getContext(), item.getBroker_avatar(), headImg);

        helper.setText(R.id.name_tv, item.getBroker_name());
        // The amount is appended straight after "赏银" with no colon, so "30" shows as 赏银30.
        helper.setText(R.id.reward_tv, "赏银" + item.getReward());
        helper.setText(R.id.project_tv, item.getHouse_name());
        helper.setText(R.id.property_tv, item.getProperty());

        TextView desc_tv = helper.getView(R.id.desc_tv);
        if (!TextUtil.isEmpty(item.getRemark())) {
            desc_tv.setText(item.getRemark());
            desc_tv.setVisibility(View.VISIBLE);
        } else {
            desc_tv.setVisibility(View.GONE);
        }

        // A null sex falls back to the bn_man image; otherwise sexselect chooses it.
        Rank.getInstance().selectRank(item.getBroker_level(), mRank);
        if (item.getBroker_sex() != null) {
            Rank.getInstance().sexselect(item.getBroker_sex(), sexImg);

        } else {
            sexImg.setImageResource(R.mipmap.bn_man);
        }

        Rank.getInstance().selectRank(item.getBroker_level(), mRank);
        if (item.getBroker_sex() != null) {
            Rank.getInstance().sexselect(item.getBroker_sex(), sexImg);

        } else {
            sexImg.setImageResource(R.mipmap.bn_man);
        }

        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the broker detail with uid, the adapter's type and the row id.
                BNBorkerDetailActivity.startAction(getContext(), item.getBroker_uid(), type, item.getId());
            }
        });

        // Review text and time are set as is, with no visibility toggling in this layout.
        helper.setText(R.id.content_tv, item.getReview());
        helper.setText(R.id.time_tv, item.getReview_at());
        StarRatingView mStarBar = helper.getView(R.id.customer_ratingbars);
        // The rating must be a decimal integer string such as "4". An empty or null value makes
        // Integer.parseInt throw NumberFormatException during binding.
        mStarBar.setRate(Integer.parseInt(item.getRating()));

        helper.getView(R.id.complain_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the complaint popup for this row's id with the kind "call".
                ComplainPop pop = new ComplainPop(getContext(), item.getId(), "call");
                pop.show();
            }
        });

        CustomGridView gridView = helper.getView(R.id.grid_view);
        // The tag grid is rebuilt on every bind using the three-argument CommentAdapter
        // constructor with true, where the complained list uses the two-argument form.
        gridView.setAdapter(new CommentAdapter(getContext(), item.getReview_tag(), true));
    }
}
