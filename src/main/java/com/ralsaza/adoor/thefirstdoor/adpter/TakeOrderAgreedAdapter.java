/*
 * Fills each row of a list of brokers who agreed to take an order, using CommonAdapter with the
 * adapter_take_order_agreed layout. convert sets the avatar, sex and rank icons, the nickname, the
 * reward and an optional remark. It also wires two click handlers that capture the row's item. The
 * order type given to the constructor is passed on when a reward is paid; order_type is passed on
 * when broker details are opened.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.netcallback.impl.CustomerCallbackImpl;
import com.ralsaza.adoor.thefirstdoor.pop.ContentPop;
import com.ralsaza.adoor.thefirstdoor.pop.PayRewardPop;
import com.ralsaza.adoor.thefirstdoor.presenter.CustomerPresenter;
import com.ralsaza.adoor.thefirstdoor.presenter.impl.CustomerPresenterImpl;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CommonAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ViewHolder;
import com.ralsaza.adoor.thefirstdoor.utils.GlideImageLoader;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import java.util.List;

public class TakeOrderAgreedAdapter extends CommonAdapter<EntrustBrokerBean> {
    /**
     * Order type passed to payReward and PayRewardPop.
     */
    private String type;
    /**
     * Passed to BNBorkerDetailActivity when the avatar is tapped.
     */
    String order_type;
    public TakeOrderAgreedAdapter(Context context, List<EntrustBrokerBean> mDatas,String type,String order_type) {
        super(context, mDatas, R.layout.adapter_take_order_agreed);
        this.type=type;
        this.order_type=order_type;
    }

    @Override
    public void convert(ViewHolder helper, final EntrustBrokerBean item, int position) {


        CirImageView headImg=(CirImageView)helper.getView(R.id.head_img);
        ImageView sexImg=(ImageView)helper.getView(R.id.sex_img);
        ImageView mRank =(ImageView)helper.getView(R.id.rank);
        // A null sex falls back to the bn_man icon instead of being passed to Rank.
        if(item.getSex()!=null) {
            Rank.getInstance().sexselect(item.getSex(),sexImg);
        }else {
            sexImg.setImageResource(R.mipmap.bn_man);
        }
        Rank.getInstance().selectRank(item.getLevel(),mRank);
        GlideImageLoader.loadHeadImageView(getContext(),item.getAvatar_image(),headImg);
        helper.setText(R.id.name_tv,item.getNickname());
        helper.setText(R.id.reward_tv,"打赏："+item.getReward());
        TextView desc_tv=(TextView)helper.getView(R.id.desc_tv);
        // The remark row is shown only when TextUtil reports it non-empty; otherwise it is set to
        // GONE, so a recycled row never shows an old remark.
        if(!TextUtil.isEmpty(item.getRemark())){
            desc_tv.setText(item.getRemark());
            desc_tv.setVisibility(View.VISIBLE);
        }else {
            desc_tv.setVisibility(View.GONE);
        }

        helper.getView(R.id.delegation_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sign of 2 or a rewards value of "0" opens a confirmation pop whose OK pays
                // directly. A sign of 3 opens PayRewardPop with the reward amount. Any other sign
                // does nothing. Because of short-circuiting, getRewards() is only read when the
                // sign is not 2, and a null value there would throw.
                if(item.getSign()==2||item.getRewards().equals("0")) {
                    ContentPop pop = new ContentPop(getContext()) {
                        @Override
                        public void okViewClick() {
                            dismiss();
                            // The presenter gets a null view and a new CustomerCallbackImpl, so
                            // the payReward result is handled only by that callback and nothing in
                            // this row is updated.
                            CustomerPresenter mCustomerPresenter = new CustomerPresenterImpl(null,new CustomerCallbackImpl());
                            mCustomerPresenter.payReward(item.getId(),TakeOrderAgreedAdapter.this.type);

                        }
                    };
                    pop.setContent("经纪人选择免费为您直播\n快去点击确定呼叫这位经纪人吧！");
                    pop.setOkText("确定");
                    pop.show();
                }else if(item.getSign()==3){
                    PayRewardPop pop=new PayRewardPop(getContext(),item.getId(),type,item.getRewards());
                    pop.show();
                }

            }
        });

        // Tapping the avatar opens the broker detail screen with the broker uid, order_type and
        // this item's id.
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BNBorkerDetailActivity.startAction(getContext(),item.getBroker_uid(),order_type,item.getId());
            }
        });
    }
}
