/*
 * Renders SystemShareMessage items in a conversation and opens ShareAwardsActivity when one is
 * tapped. The library calls newView to inflate a row and cache its views in a ViewHolder stored as
 * the view tag. It then calls bindView on each reuse to fill in the title and content and to pick
 * a bubble background by message direction. getContentSummary gives the title as the preview text.
 * newView also stores the Context that onItemClick later uses to build and start the intent, so a
 * click works only after at least one view has been created.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.ShareAwardsActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Registers this provider for SystemShareMessage: the sender portrait is shown, the item is not
 * centred horizontally, and send progress is shown.
 */
@ProviderTag(messageContent = SystemShareMessage.class, showPortrait = true, centerInHorizontal = false, showProgress = true)
public class SystemShareMessageProvider extends IContainerItemProvider.MessageProvider<SystemShareMessage> {
    /**
     * Set in newView and read by onItemClick; it holds the last context passed to newView.
     */
    private Context mContext;

    class ViewHolder {
        TextView content, title;
        LinearLayout rc_layout;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view;
        // Inflated with a null parent, so the layout params of the XML root are not applied to the
        // row.
        view = LayoutInflater.from(context).inflate(R.layout.de_customize_message_system_share, null);
        mContext = context;
        ViewHolder holder = new ViewHolder();
        holder.content = (TextView) view.findViewById(R.id.content);
        holder.rc_layout = (LinearLayout) view.findViewById(R.id.rc_layout);
        holder.title = (TextView) view.findViewById(R.id.title);
        // With the holder kept in the tag, bindView can skip the findViewById lookups on recycled
        // views.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, final SystemShareMessage content, UIMessage message) {
        // v must have been created by newView, since the holder is read from its tag.
        ViewHolder holder = (ViewHolder) v.getTag();
        Log.e("OrderProvider", "-----onError--" + content.getContent());
        // Sent and received messages get different bubble drawables.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {// 消息方向，自己发送的
            holder.rc_layout.setBackgroundResource(R.drawable.rc_ic_bubble_no_right);
        } else {
            holder.rc_layout.setBackgroundResource(R.drawable.baibeijing);
        }
        holder.content.setText(content.getContent());
        holder.title.setText(content.getTitle());
    }

    @Override
    public Spannable getContentSummary(SystemShareMessage data) {
        // A null message gives a null summary instead of throwing.
        if (data != null) {
            return new SpannableString(data.getTitle());
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int position, SystemShareMessage content, UIMessage message) {
        // Every branch calls getShare_reward() without a check, so the message must carry a
        // reward. share_type selects the extras: "picture" sends the image url with its width and
        // height, "live" sends the live avatar and house name, and any other value, including "",
        // sends the link, link image and house name. All three branches add share_type, reward id,
        // live id, from, from_id, the reward amount and the nickname.
        Intent intent = new Intent(mContext, ShareAwardsActivity.class);
            if("picture".equals(content.getShare_reward().getShare_type())) {
                intent.putExtra("share_type", content.getShare_reward().getShare_type());
                intent.putExtra("share_image", content.getShare_reward().getShare_image_url());
                intent.putExtra("share_w", content.getShare_reward().getShare_image_width());
                intent.putExtra("share_h", content.getShare_reward().getShare_image_height());
                intent.putExtra("share_reward_id", content.getShare_reward().getShare_reward_id());
                intent.putExtra("live_record_id", content.getShare_reward().getShare_live_id());
                intent.putExtra("from", content.getFrom());
                intent.putExtra("from_id", content.getFrom_id());
                // The reward amount depends on the sender. For from "map" it is share_silver
                // parsed as an integer, which throws NumberFormatException if the text is not
                // numeric. Otherwise the isBroker preference picks silver_amount for brokers and
                // silver_amount_client for everyone else.
                if("map".equals(content.getFrom())) {
                    intent.putExtra("share_silver", Integer.valueOf(content.getShare_reward().getShare_silver()));
                } else {
                    if(PreferencesUtils.getBoolean(mContext, "isBroker", false)) {
                        intent.putExtra("share_silver", content.getShare_reward().getSilver_amount());
                    } else {
                        intent.putExtra("share_silver", content.getShare_reward().getSilver_amount_client());
                    }
                }
                // The nickname is sent as broker_name; it is null when the byte[] constructor
                // stopped before reading it.
                intent.putExtra("broker_name", content.getNickname());
            } else if("live".equals(content.getShare_reward().getShare_type())) {
                intent.putExtra("share_type", content.getShare_reward().getShare_type());
                intent.putExtra("share_image", content.getShare_reward().getShare_image());
                intent.putExtra("live_record_id", content.getShare_reward().getShare_live_id());
                intent.putExtra("share_reward_id", content.getShare_reward().getShare_reward_id());
                intent.putExtra("house_name", content.getShare_reward().getShare_house_name());
                intent.putExtra("img_url", content.getShare_reward().getShare_live_avatar());
                intent.putExtra("from", content.getFrom());
                intent.putExtra("from_id", content.getFrom_id());
                // Same reward amount rule as in the picture branch.
                if("map".equals(content.getFrom())) {
                    intent.putExtra("share_silver", Integer.valueOf(content.getShare_reward().getShare_silver()));
                } else {
                    if(PreferencesUtils.getBoolean(mContext, "isBroker", false)) {
                        intent.putExtra("share_silver", content.getShare_reward().getSilver_amount());
                    } else {
                        intent.putExtra("share_silver", content.getShare_reward().getSilver_amount_client());
                    }
                }
                intent.putExtra("broker_name", content.getNickname());
            }else {
                intent.putExtra("share_type", content.getShare_reward().getShare_type());
                intent.putExtra("share_url", content.getShare_reward().getShare_link());
                intent.putExtra("img_url", content.getShare_reward().getShare_link_image());
                intent.putExtra("share_image", content.getShare_reward().getShare_image());
                intent.putExtra("house_name", content.getShare_reward().getShare_house_name());
                intent.putExtra("share_reward_id", content.getShare_reward().getShare_reward_id());
                intent.putExtra("live_record_id", content.getShare_reward().getShare_live_id());
                intent.putExtra("from", content.getFrom());
                intent.putExtra("from_id", content.getFrom_id());
                if ("map".equals(content.getFrom())) {
                    intent.putExtra("share_silver", Integer.valueOf(content.getShare_reward().getShare_silver()));
                } else {
                    if(PreferencesUtils.getBoolean(mContext, "isBroker", false)) {
                        intent.putExtra("share_silver", content.getShare_reward().getSilver_amount());
                    } else {
                        intent.putExtra("share_silver", content.getShare_reward().getSilver_amount_client());
                    }
                }
                intent.putExtra("broker_name", content.getNickname());
            }

        mContext.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position, SystemShareMessage content, UIMessage message) {

    }
}
