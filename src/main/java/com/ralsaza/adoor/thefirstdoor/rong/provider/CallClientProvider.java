/*
 * Renders a client card message in a Rong IM conversation and opens its order details from a
 * button. newView inflates the card layout and stores the Context. bindView's detail-button
 * listener later uses that Context to start CallOrderActivity, so newView must have run on this
 * provider before any tap. bindView fills the card from the message, picks the house-type label
 * background from house_type, and chooses a left or right bubble from the message direction.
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
import com.ralsaza.adoor.thefirstdoor.rong.message.CallClientMessage;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Draws the bubble with the sender's portrait and a send-progress indicator, kept on its own side
 * rather than centred.
 */
@ProviderTag(messageContent = CallClientMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class CallClientProvider extends IContainerItemProvider.MessageProvider<CallClientMessage> {

    /**
     * Set on each newView call, so it holds the Context of the most recent inflation. The click
     * listeners read it when starting the detail screen.
     */
    private Context context;

    @Override
    public void bindView(View v, int position, final CallClientMessage data, UIMessage message) {

        TextView tvContent = (TextView) v.findViewById(R.id.content);
        TextView look_detail = (TextView) v.findViewById(R.id.look_detail);
        AutoLinearLayout whole_view = (AutoLinearLayout) v.findViewById(R.id.whole_view);

        TextView tv_new_adress = (TextView) v.findViewById(R.id.tv_new_adress);
        TextView tv_new_house_name = (TextView) v.findViewById(R.id.tv_new_house_name);
        TextView tv_new_property_name = (TextView) v.findViewById(R.id.tv_new_property_name);
        TextView tv_new_price = (TextView) v.findViewById(R.id.tv_new_price);
        TextView tv_new_build_area = (TextView) v.findViewById(R.id.tv_new_build_area);


        // The build-area row stays hidden for client cards, whatever the layout declares.
        tv_new_build_area.setVisibility(View.GONE);

        tvContent.setText(data.getContent());
        tv_new_adress.setText(data.getClient_name());
        tv_new_house_name.setText(data.getHouse_type_name());
        // Values are joined by string concatenation, so a null reference shows as the text null
        // after the label.
        tv_new_property_name.setText("物业类型：" + data.getProperty());
        tv_new_price.setText("总价：" + data.getPrice());

        // Only a non-empty house_type changes the label background. "1" picks house_type, "3"
        // picks house_rent_type, and any other value, e.g. "2", picks house_two_type. With an
        // empty house_type the view keeps whatever background it already had.
        if (!TextUtil.isEmpty(data.getHouse_type())) {
            if (data.getHouse_type().equals("1")) {
                tv_new_house_name.setBackgroundResource(R.drawable.house_type);
            } else if (data.getHouse_type().equals("3")) {
                tv_new_house_name.setBackgroundResource(R.drawable.house_rent_type);
            } else {
                tv_new_house_name.setBackgroundResource(R.drawable.house_two_type);
            }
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
                // Navigation happens only for a non-empty id. The activity receives that id with
                // the extra type set to client.
                if (!TextUtil.isEmpty(data.getId())) {
                    Intent intent = new Intent(context, CallOrderActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("type", "client");
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public Spannable getContentSummary(CallClientMessage data) {
        if (data != null) {
            return new SpannableString(data.getContent());
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int position, CallClientMessage data, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, CallClientMessage data, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = View.inflate(context, R.layout.call_entrust_provider_view, null);
        return view;
    }

}
