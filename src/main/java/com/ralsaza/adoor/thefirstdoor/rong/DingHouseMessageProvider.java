/*
 * Shows a custom DingHouseMessage as a chat bubble and opens its order on tap. The annotation ties
 * it to that content class with portrait and progress shown, not centered. newView inflates the
 * row and keeps a ViewHolder in its tag for bindView, and it also stores the Context that
 * onItemClick later uses to start DingFangInfoActivity.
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
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.DingFangInfoActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(centerInHorizontal = false, messageContent = DingHouseMessage.class, showPortrait=true, showProgress=true)
public class DingHouseMessageProvider extends IContainerItemProvider.MessageProvider<DingHouseMessage> {
    private Context mContext;
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.de_customize_message_dingfang, null);
        ViewHolder holder = new ViewHolder();
        // onItemClick starts its activity from this stored Context, so it depends on newView
        // having run first.
        mContext = context;
        holder.message = (TextView) view.findViewById(R.id.textView1);
        holder.view = view.findViewById(R.id.rc_img);
        holder.left = (TextView) view.findViewById(R.id.left);
        holder.right = (TextView) view.findViewById(R.id.right);
        view.setTag(holder);
        return view;
    }
private TextView left;
    private TextView right;
    @Override
    public void bindView(View v, int position, DingHouseMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Sent messages get one bubble background with the left view shown and the right one
        // hidden, and received messages get the reverse. The text is the same either way.
        if (message.getMessageDirection() == Message.MessageDirection.SEND){//消息方向，自己发送的
            holder.view.setBackgroundResource(R.drawable.rc_ic_bubble_no_right);
            holder.right.setVisibility(View.GONE);
            holder.left.setVisibility(View.VISIBLE);
            holder.message.setText(content.getContent());
        }else{
            holder.view.setBackgroundResource(R.drawable.baibeijing);
            holder.left.setVisibility(View.GONE);
            holder.right.setVisibility(View.VISIBLE);
            holder.message.setText(content.getContent());
        }

        holder.message.setText(content.getContent());

    }

    @Override
    public Spannable getContentSummary(DingHouseMessage data) {
        Log.i("ShowHouseMessage","SpannableString"+(data != null ? data.getContent() : null));
        // Null content gives a null summary instead of throwing.
        if (data != null)
            return new SpannableString(data.getContent());
        return null;
    }

    @Override
    public void onItemClick(View view, int position, DingHouseMessage content, UIMessage message) {
        Log.i("onItemClick", "onItemClick" + position + message.getContent());
        Intent intent = new Intent(mContext, DingFangInfoActivity.class);
        
        // The button flag is true only when the stored "isBroker" preference is true and the
        // message came from someone else; the order id keys the opened screen.
        intent.putExtra("is_show_btn", PreferencesUtils.getBoolean(mContext,"isBroker") && message.getMessageDirection() != Message.MessageDirection.SEND);
        intent.putExtra("id",content.getOrderId());
        mContext.startActivity(intent);

    }

    @Override
    public void onItemLongClick(View view, int position, DingHouseMessage content, UIMessage message) {
        Log.i("onItemLongClick","onItemLongClick"+position+message.getContent());
    }

    /**
     * Holds the row's views so bindView reads them from the tag instead of searching again.
     */
    class ViewHolder {
        TextView left;
        TextView message;
        TextView right;
        View view;
    }
}
