/*
 * Renders a ClientSendOrderMessage as an order card in a Rong IM conversation. The framework calls
 * newView to inflate the card, caching its child views in a ViewHolder stored as the view tag. It
 * then calls bindView for each message, which fills the text fields and wires the click listeners.
 * Message direction picks the bubble background, whether the call icon shows, and which activity
 * the detail link opens; the whole message is passed as a Serializable extra. Every listener uses
 * the Context saved in newView, so bindView relies on newView having run first.
 */
package com.ralsaza.adoor.thefirstdoor.rong.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNOrderInfoAct;
import com.ralsaza.adoor.thefirstdoor.activity.BNOrderSubmitAct;
import com.ralsaza.adoor.thefirstdoor.rong.message.ClientSendOrderMessage;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.io.Serializable;

/**
 * 案件模块：经纪人看到客户发的order消息，通过此provider来展示
 */
@ProviderTag(messageContent = ClientSendOrderMessage.class, showProgress = true, showPortrait = true, centerInHorizontal = false)
public class ClientSendOrderProvider extends
        IContainerItemProvider.MessageProvider<ClientSendOrderMessage> {
    /**
     * Saved in newView and used later by the click listeners to start activities, show toasts and
     * place calls; it stays null until the first newView call.
     */
    private Context mContext;
    /**
     * Set only when a received message is bound. The receive-side listener reads this field at
     * click time, so it sends whatever value the field holds at that moment.
     */
    private String userId;

    @Override
    public void bindView(View v, int position, ClientSendOrderMessage data, UIMessage message) {
        // The cast relies on newView having set a ViewHolder as this view's tag; with no tag,
        // getTag returns null and the field accesses below throw NullPointerException.
        final ViewHolder holder = (ViewHolder) v.getTag();
        // Sent messages get the right bubble, hide the call icon and open the submit screen.
        // Received ones get the left bubble, show the call icon and open the info screen along
        // with the stored partner id.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.whole_view.setBackgroundResource(R.mipmap.right_msg_bg);
            holder.phone.setVisibility(View.GONE);
            // Listeners are replaced on every bind, so a reused view always clicks through with
            // the message it currently shows.
            holder.look_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, BNOrderSubmitAct.class);
                    // The cast requires ClientSendOrderMessage to be Serializable; otherwise it
                    // throws ClassCastException before putExtra runs.
                    intent.putExtra("clientSendOrderMessage", (Serializable) data);
                    mContext.startActivity(intent);
                }
            });
        } else {
            // Re-reads the stored "otherId" preference each time a received message is bound.
            userId = PreferencesUtils.getString(mContext, "otherId");
            holder.whole_view.setBackgroundResource(R.mipmap.left_msg_bg);
            holder.phone.setVisibility(View.VISIBLE);
            holder.look_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, BNOrderInfoAct.class);
                    intent.putExtra("clientSendOrderMessage", (Serializable) data);
                    intent.putExtra("userId", userId);
                    mContext.startActivity(intent);
                }
            });
        }
        holder.project_name.setText(data.getProjectName());     //项目
        holder.customer_name.setText(data.getClientName());     //客户姓名
        holder.customer_phone.setText(data.getContactPhone());  //客户电话
        holder.customer_idcard.setText(data.getIdCard());       //身份证号
        holder.customer_note.setText(data.getRemark());         //意向备注
        /**
         * 点击拨打电话
         */
        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNum = data.getContactPhone();
                if (phoneNum == null) {
                    ToastMessage.showToast(mContext, "电话号码为空！");
                } else {
                    RingUp.getInstance().callPhone(mContext, phoneNum);
                }
            }
        });
    }

    @Override
    public Spannable getContentSummary(ClientSendOrderMessage data) {
        // A null message yields a null summary instead of a crash; otherwise the summary is the
        // message's content text.
        if (data == null) {
            return null;
        }
        return new SpannableString(data.getContent());
    }

    /**
     * Left empty because taps are handled by the look_detail and phone listeners set in bindView,
     * not by the whole item.
     */
    @Override
    public void onItemClick(View v, int position, ClientSendOrderMessage data, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View v, int position, ClientSendOrderMessage data, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        mContext = context;
        // Inflated with no parent, so the card is not attached to any group here.
        View view = LayoutInflater.from(context).inflate(R.layout.view_send_order, null);
        ViewHolder holder = new ViewHolder();
        holder.project_name = (TextView) view.findViewById(R.id.project_name);
        holder.customer_name = (TextView) view.findViewById(R.id.customer_name);
        holder.customer_phone = (TextView) view.findViewById(R.id.customer_phone);
        holder.customer_note = (TextView) view.findViewById(R.id.customer_note);
        holder.look_detail = (TextView) view.findViewById(R.id.look_detail);
        holder.whole_view = (LinearLayout) view.findViewById(R.id.whole_view);
        holder.broker_view = (LinearLayout) view.findViewById(R.id.broker_view);
        holder.phone = (ImageView) view.findViewById(R.id.phone);
        holder.line_view = view.findViewById(R.id.line_view);
        holder.customer_idcard = (TextView) view.findViewById(R.id.customer_idcard);
        // Storing the holder as the tag lets bindView skip findViewById on every bind.
        view.setTag(holder);
        return view;
    }

    /**
     * Caches the child views of view_send_order that newView looks up once per inflated card.
     */
    class ViewHolder {
        TextView project_name;
        TextView customer_name;
        TextView customer_idcard;
        TextView customer_phone;
        TextView customer_note;
        TextView look_detail;
        LinearLayout whole_view;
        ImageView phone;
        View line_view;
        LinearLayout broker_view;
    }
}
