/*
 * Fills each row of a list of entrust-broker records with the broker's avatar, sex, rank,
 * nickname, reward and optional remark, and wires four per-row actions. Tapping the avatar opens
 * the broker detail screen with the adapter's type string and the record id. The complete button
 * asks for confirmation and then calls the presenter's complete, whose success reaches the host
 * through the SetSuccess listener. The history and complain buttons open a replay screen and a
 * complaint popup.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.netcallback.CustomerCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.impl.CustomerCallbackImpl;
import com.ralsaza.adoor.thefirstdoor.pop.ComplainPop;
import com.ralsaza.adoor.thefirstdoor.pop.ContentPop;
import com.ralsaza.adoor.thefirstdoor.presenter.CustomerPresenter;
import com.ralsaza.adoor.thefirstdoor.presenter.impl.CustomerPresenterImpl;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CommonAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ViewHolder;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.GlideImageLoader;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import java.util.List;

public class TakeOrderSteamedAdapter extends CommonAdapter<EntrustBrokerBean> {
    /**
     * Set only through isSuccess and read by callback when a completion succeeds, so a host must
     * register it before any completion can succeed.
     */
    private SetSuccess setSuccess;

    public TakeOrderSteamedAdapter(Context context, List<EntrustBrokerBean> mDatas, String type) {
        super(context, mDatas, R.layout.adapter_take_order_steamed);
        this.type = type;
    }

    /**
     * Given once in the constructor and passed unchanged to the broker detail screen on each
     * avatar tap.
     */
    String type;

    @Override
    public void convert(ViewHolder helper, final EntrustBrokerBean item, int position) {

        CirImageView headImg = helper.getView(R.id.head_img);

        ImageView sexImg = helper.getView(R.id.sex_img);

        ImageView mRank = helper.getView(R.id.rank);

        // A null sex skips Rank and falls back to the male icon.
        if (item.getSex() != null) {
            Rank.getInstance().sexselect(item.getSex(), sexImg);
        } else {
            sexImg.setImageResource(R.mipmap.bn_man);
        }
        Rank.getInstance().selectRank(item.getLevel(),
                mRank);
        GlideImageLoader.loadHeadImageView(getContext(), item.getAvatar_image(), headImg);
        helper.setText(R.id.name_tv, item.getNickname());
        helper.setText(R.id.reward_tv, "打赏：" + item.getReward());
        final TextView desc_tv = helper.getView(R.id.desc_tv);
        // Both branches set visibility, so a row with no remark hides the text even if its view
        // last showed another item's remark.
        if (!TextUtil.isEmpty(item.getRemark())) {
            desc_tv.setText(item.getRemark());
            desc_tv.setVisibility(View.VISIBLE);
        }else{
            desc_tv.setVisibility(View.GONE);
        }
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BNBorkerDetailActivity.startAction(getContext(), item.getBroker_uid(), type, item.getId());
            }
        });

        helper.getView(R.id.complete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentPop pop = new ContentPop(getContext()) {
                    @Override
                    public void okViewClick() {
                        // Each confirmation builds a new presenter, but all of them share the
                        // adapter-wide callback, so every success ends in setSuccess.mSuccess().
                        CustomerPresenter presenter = new CustomerPresenterImpl(null, callback);
                        presenter.complete(item.getId());
                    }
                };
                pop.setContent("经纪人已为您完成了直播，点击确认，赏银将会打赏给经纪人呦！");
                pop.show();

            }
        });

        helper.getView(R.id.history_play_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the adapter must be built with an Activity
                // context; the record id becomes a string through concatenation.
                AppUtils.getHistoryPlayAct((Activity) getContext(),item.getLive_record_id()+"", item.getAvatar_image(),item.getReplay_url());
            }
        });
        helper.getView(R.id.complain_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplainPop pop = new ComplainPop(getContext(), item.getId(),"entrust");
                pop.show();
            }
        });
    }

    public interface SetSuccess {
        void mSuccess();
    }

    public void isSuccess(SetSuccess setSuccess) {
        this.setSuccess = setSuccess;
    }

    /**
     * One callback instance serves every row; it runs the base completeSuc first and then notifies
     * the listener, which is called without a null check.
     */
    CustomerCallback callback = new CustomerCallbackImpl() {
        @Override
        public void completeSuc() {
            super.completeSuc();
            setSuccess.mSuccess();
        }
    };
}
