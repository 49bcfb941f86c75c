/*
 * Renders a TextMessage in a Rong IM conversation as a card showing project, client, time, contact
 * phone and remark. newView inflates the card and caches its child views in a ViewHolder stored as
 * the view's tag. bindView reads that tag back and fills it for each message, so any view passed
 * to bindView must come from newView. The card's detail link opens BAppointmentDetailActivity, and
 * its phone icon dials the contact number.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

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
import com.ralsaza.adoor.thefirstdoor.activity.BAppointmentDetailActivity;
import com.ralsaza.adoor.thefirstdoor.live.template.TextMessage;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.io.Serializable;

/**
 * Registers for TextMessage content with the sender portrait shown, side-aligned rather than
 * centered placement, and a progress indicator.
 */
@ProviderTag(messageContent = TextMessage.class, showPortrait = true, centerInHorizontal = false, showProgress = true)
public class ShowHouseMessageProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    static class ViewHolder {
        TextView project_name;
        TextView customer_name;
        TextView futrue_time;
        TextView contact_phone;
        TextView customer_note;
        TextView look_detail;
        LinearLayout whole_view;
        LinearLayout broker_view;
        ImageView phone;
        View line_view;
    }

    /**
     * Context from the most recent newView call, shared by every bound row's click handlers to
     * start activities and show toasts.
     */
    private Context mContext;

    @Override
    public View newView(Context context, ViewGroup group) {

        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_look_house, null);

        ViewHolder holder = new ViewHolder();
        holder.project_name = (TextView) view.findViewById(R.id.project_name);
        holder.customer_name = (TextView) view.findViewById(R.id.customer_name);
        holder.futrue_time = (TextView) view.findViewById(R.id.futrue_time);
        holder.customer_note = (TextView) view.findViewById(R.id.customer_note);
        holder.look_detail = (TextView) view.findViewById(R.id.look_detail);
        holder.whole_view = (LinearLayout) view.findViewById(R.id.whole_view);
        holder.broker_view = (LinearLayout) view.findViewById(R.id.broker_view);
        holder.phone = (ImageView) view.findViewById(R.id.phone);
        holder.line_view = view.findViewById(R.id.line_view);
        holder.contact_phone = (TextView) view.findViewById(R.id.contact_phone);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        final TextMessage boundMessage = content;
        L.i("uuu", "收到-----" + content.toString());
        holder.project_name.setText(boundMessage.getProjectName());
        holder.customer_name.setText(boundMessage.getClientName());
        holder.futrue_time.setText(boundMessage.getShowTime());
        holder.contact_phone.setText(boundMessage.getContactPhone());


        holder.customer_note.setText(boundMessage.getRemark());

        // Sent messages get the right-side background and no phone icon. Received ones get the
        // left-side background and a visible icon.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.whole_view.setBackgroundResource(R.mipmap.right_msg_bg);
            holder.phone.setVisibility(View.GONE);
        } else {
            holder.whole_view.setBackgroundResource(R.mipmap.left_msg_bg);
            holder.phone.setVisibility(View.VISIBLE);
        }
        // Every bind attaches new listeners that replace the previous ones, so a reused view
        // always acts on the message bound last.
        holder.look_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BAppointmentDetailActivity.class);
                // The cast requires the TextMessage to be Serializable. It is passed under the key
                // showHouseBean.
                intent.putExtra("showHouseBean", (Serializable) boundMessage);
                mContext.startActivity(intent);
            }
        });

        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty number shows a toast instead of dialing; any other string goes
                // to RingUp unchanged.
                String phone_num = boundMessage.getContactPhone();
                if (phone_num == null || phone_num.equals(""))
                    ToastMessage.showToast(mContext, "电话号码为空！");
                else RingUp.getInstance().callPhone(mContext, phone_num);
            }
        });
    }

    /**
     * The summary is the message's getContent text, or null when there is no message.
     */
    @Override
    public Spannable getContentSummary(TextMessage data) {
        return data != null ? new SpannableString(data.getContent()) : null;
    }

    /**
     * Taps and long presses on the row itself do nothing; only the detail link and the phone icon
     * respond.
     */
    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, TextMessage content, UIMessage message) {

    }
}
