/*
 * Renders an entrust card message in a Rong IM conversation and opens CallOrderActivity with type
 * entrust from its detail button. It fills the same card layout as the client card, with wording
 * chosen by entrust_type. newView stores the Context that the listener created in bindView uses
 * later, so inflation must come before any tap. Sale and rent cards differ only in their price and
 * commission labels and in the label background.
 */
package com.ralsaza.adoor.thefirstdoor.rong.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.order.CallOrderActivity;
import com.ralsaza.adoor.thefirstdoor.rong.message.CallEntrustMessage;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Uses the same display flags as the other call cards: portrait and progress are shown, and the
 * bubble is kept to its side.
 */
@ProviderTag(messageContent = CallEntrustMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class CallEntrustProvider extends IContainerItemProvider.MessageProvider<CallEntrustMessage> {

    /**
     * Holds the Context from the latest newView call, which the click listener needs to start the
     * detail screen.
     */
    private Context context;

    @Override
    public void bindView(View v, int position, final CallEntrustMessage data, UIMessage message) {

        TextView tvContent = (TextView) v.findViewById(R.id.content);
        TextView look_detail = (TextView) v.findViewById(R.id.look_detail);
        AutoLinearLayout whole_view = (AutoLinearLayout) v.findViewById(R.id.whole_view);

        TextView tv_new_adress = (TextView) v.findViewById(R.id.tv_new_adress);
        TextView tv_new_house_name = (TextView) v.findViewById(R.id.tv_new_house_name);
        TextView tv_new_property_name = (TextView) v.findViewById(R.id.tv_new_property_name);
        TextView tv_new_price = (TextView) v.findViewById(R.id.tv_new_price);
        TextView tv_new_build_area = (TextView) v.findViewById(R.id.tv_new_build_area);

        tvContent.setText(data.getContent());
        // Comparing from the literal side keeps a null entrust_type from throwing. For any value
        // other than sale or rent the card fields are not rewritten, so only the content line
        // changes.
        if ("sale".equals(data.getEntrust_type())) {

            // The heading joins address and project name with a dash; e.g. address A and project B
            // give A-B.
            tv_new_adress.setText(data.getAddress() + "-" + data.getProject_name());
            tv_new_house_name.setText(data.getEntrust_type_name());
            tv_new_property_name.setText("位置：" + data.getAddress());
            tv_new_price.setText("期望售价：" + data.getPrice());
            // The commission is written into the build-area row, but that row is then hidden, in
            // the rent branch as well.
            tv_new_build_area.setText("佣金：" + data.getCommission());
            tv_new_build_area.setVisibility(View.GONE);

            // Sale cards use the house_chushou label background, while rent cards use house_chuzu.
            tv_new_house_name.setBackgroundResource(R.drawable.house_chushou);

        } else if ("rent".equals(data.getEntrust_type())) {

            tv_new_adress.setText(data.getAddress() + "-" + data.getProject_name());
            tv_new_house_name.setText(data.getEntrust_type_name());
            tv_new_property_name.setText("位置：" + data.getAddress());
            tv_new_price.setText("期望租金：" + data.getPrice());
            tv_new_build_area.setText("出租佣金：" + data.getCommission());
            tv_new_build_area.setVisibility(View.GONE);

            tv_new_house_name.setBackgroundResource(R.drawable.house_chuzu);
        }

        //设置背景图片
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            whole_view.setBackgroundResource(R.mipmap.right_lines);
        } else {
            whole_view.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }

        look_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id stops the tap. Otherwise the id goes to CallOrderActivity with type
                // set to entrust.
                if (!TextUtil.isEmpty(data.getId())) {
                    Intent intent = new Intent(context, CallOrderActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("type", "entrust");
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public Spannable getContentSummary(CallEntrustMessage data) {
        if (data != null) {
            return new SpannableString(data.getContent());
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int position, CallEntrustMessage entrustMessage, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, CallEntrustMessage entrustMessage, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = View.inflate(context, R.layout.call_entrust_provider_view, null);
        return view;
    }

}
