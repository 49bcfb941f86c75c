/*
 * Binds each row of the reviewed or complained call list. It shows the broker header, then the
 * review text, time, star rating and a grid of review tags. The comment block and its divider are
 * hidden when there is no review text. Tapping the complaint result button opens Evaluationctivity
 * with the row's waiting id and the type "call".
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

/**
 * 呼叫
 * 已评价、有投诉
 */
public class TakeOrderCallingComplainedAdapter extends CommonAdapter<EntrustBrokerBean> {
    /**
     * Passed unchanged to the broker detail screen when the avatar is tapped.
     */
    String type;

    /**
     * The base adapter needs a Context, so it is taken from the ActivityAssistMethods wrapper.
     */
    public TakeOrderCallingComplainedAdapter(ActivityAssistMethods context, List<EntrustBrokerBean> mDatas, String type) {
        super(context.getContext(), mDatas, R.layout.adapter_take_order_calling_complained);
        this.type = type;
    }

    @Override
    public void convert(final ViewHolder helper, final EntrustBrokerBean item, int position) {
        final CirImageView headImg = helper.getView(R.id.head_img);
        final ImageView sexImg = helper.getView(R.id.sex_img);
        final ImageView mRank = helper.getView(R.id.rank);
        // The divider is shown or hidden together with the comment layout at the end of convert.
        final View view_line = helper.getView(R.id.view_line);

        GlideImageLoader.loadHeadImageView(getContext(), item.getBroker_avatar(), headImg);

        helper.setText(R.id.name_tv, item.getBroker_name());
        helper.setText(R.id.reward_tv, "赏银：" + item.getReward());
        helper.setText(R.id.project_tv, item.getHouse_name());
        helper.setText(R.id.property_tv, item.getProperty());

        TextView desc_tv = helper.getView(R.id.desc_tv);
        if (!TextUtil.isEmpty(item.getRemark())) {
            desc_tv.setText(item.getRemark());
            desc_tv.setVisibility(View.VISIBLE);
        } else {
            desc_tv.setVisibility(View.GONE);
        }

        // A null sex falls back to the bn_man image; otherwise sexselect chooses the icon.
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
                // Opens the broker detail with uid, type and row id.
                BNBorkerDetailActivity.startAction(getContext(), item.getBroker_uid(), type, item.getId());
            }
        });

        helper.setText(R.id.content_tv, item.getReview());
        helper.setText(R.id.time_tv, item.getReview_at());
        // The stars are set only for a non-empty rating, because parseInt throws on an empty
        // string. Otherwise the bar is reset to no stars.
        StarRatingView mStarBar = helper.getView(R.id.customer_ratingbars);
        if (!TextUtils.isEmpty(item.getRating()))
            mStarBar.setRate(Integer.parseInt(item.getRating()));
        else
            mStarBar.setRate(0);
        // Passes the row id as waiting_id and the fixed type "call", which the evaluation screen
        // reads from the Bundle.
        helper.getView(R.id.complain_result_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("waiting_id", item.getId());
                bundle.putString("type", "call");
                ReadyGo.readyGo(getContext(), Evaluationctivity.class, bundle);
            }
        });

        CustomGridView gridView = helper.getView(R.id.grid_view);
        // A new CommentAdapter is built on every bind from the row's review tags, using the
        // two-argument constructor.
        gridView.setAdapter(new CommentAdapter(getContext(), item.getReview_tag()));

        View commentLayout = helper.getView(R.id.comment_layout);
        // TextUtils.isEmpty treats both null and "" as empty, and in that case the comment block
        // and divider are hidden together.
        if (TextUtils.isEmpty(item.getReview())) {
            commentLayout.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }
    }
}
