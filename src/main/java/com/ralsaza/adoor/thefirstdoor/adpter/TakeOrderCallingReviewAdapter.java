/*
 * Binds each row of the pending-review call list. It shows the broker header with a "报价" price
 * label and wires three taps. The avatar opens the broker detail, the comment button opens
 * CommentPop, and the complaint button opens ComplainPop. Both popups get the row id and the kind
 * "call", and they differ in what they are built from: the ActivityAssistMethods wrapper or a
 * plain Context.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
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

/**
 * 呼叫
 * 待评价
 */
public class TakeOrderCallingReviewAdapter extends CommonAdapter<EntrustBrokerBean> {
    /**
     * Forwarded to BNBorkerDetailActivity.startAction on avatar taps.
     */
    String type;
    /**
     * Kept because CommentPop is built from the ActivityAssistMethods wrapper itself, while the
     * base adapter only receives its Context.
     */
    private ActivityAssistMethods methods;

    public TakeOrderCallingReviewAdapter(ActivityAssistMethods context, List<EntrustBrokerBean> mDatas, String type) {
        // Binds rows to adapter_take_order_calling_review, with the Context taken from the
        // wrapper.
        super(context.getContext(), mDatas, R.layout.adapter_take_order_calling_review);
        this.methods = context;
        this.type = type;
    }

    @Override
    public void convert(ViewHolder helper, final EntrustBrokerBean item, int position) {
        final CirImageView headImg = helper.getView(R.id.head_img);
        final ImageView sexImg = helper.getView(R.id.sex_img);
        final ImageView mRank = helper.getView(R.id.rank);


        GlideImageLoader.loadHeadImageView(getContext(), item.getBroker_avatar(), headImg);

        helper.setText(R.id.name_tv, item.getBroker_name());
        // This list labels the amount with "报价" and no colon, where the other call lists use "赏银".
        helper.setText(R.id.reward_tv, "报价" + item.getReward());
        helper.setText(R.id.project_tv, item.getHouse_name());
        helper.setText(R.id.property_tv, item.getProperty());

        TextView desc_tv = helper.getView(R.id.desc_tv);
        // The remark is shown only when it is non-empty, and is hidden otherwise.
        if (!TextUtil.isEmpty(item.getRemark())) {
            desc_tv.setText(item.getRemark());
            desc_tv.setVisibility(View.VISIBLE);
        } else {
            desc_tv.setVisibility(View.GONE);
        }

        // A null sex shows the bn_man image; otherwise sexselect picks the icon.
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
                BNBorkerDetailActivity.startAction(getContext(), item.getBroker_uid(), type, item.getId());
            }
        });

        helper.getView(R.id.comment_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment popup is opened for this row's id with the kind "call".
                CommentPop pop = new CommentPop(methods, item.getId(), "call");
                pop.show();
            }
        });

        helper.getView(R.id.complain_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The complaint popup takes a Context instead of the wrapper, along with the row
                // id and "call".
                ComplainPop pop = new ComplainPop(getContext(), item.getId(), "call");
                pop.show();
            }
        });
    }
}
