/*
 * Renders a ReservationMessage as one line of congratulation text naming the user who placed the
 * order. getView inflates the layout only when convertView is null and keeps the single TextView
 * in the view's tag for reuse. The click and destroy hooks do nothing.
 */
package com.ralsaza.adoor.thefirstdoor.live.template;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.utils.AutoUtils;

import io.rong.common.RLog;
import io.rong.imlib.model.Message;

/**
 * This class is a template, you can inflate include your real message layout
 * depends on your messageContent, you'd better check the parameter to avoid NPE
 *
 */
@TemplateTag(messageContent = ReservationMessage.class)
public class ReservationMessageTemplate implements BaseMessageTemplate {
    private static final String TAG = "ReservationMessageTemplate";

    @Override
    public View getView(View convertView, int position, ViewGroup parent, UIMessage data) {
        RLog.e(TAG, "getView " + position + " " + convertView);
        // Unlike the other templates here, the holder is a local, so no state is kept between
        // calls.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reservation_messaget_emplate, null);
            holder.content = (TextView) convertView.findViewById(R.id.message);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Message msg = data.getMessage();
        ReservationMessage chatRoomMessage = (ReservationMessage) msg.getContent();
        // The nickname is HTML-escaped and shown in orange between two white fixed text segments;
        // a null nickname shows as "null".
        holder.content.setText(Html.fromHtml( "<font color='#ffffff'>恭喜</font>" + "<font color='#ff7711'>" + TextUtils.htmlEncode(String.valueOf(chatRoomMessage.getNickName())) + "</font>" +"<font color='#ffffff'>下单成功，好房从此牢牢在你手中，还在犹豫的亲，一定是先下手为强！</font>" ));
        return convertView;
    }

    @Override
    public void onItemClick(View view, int position, UIMessage data, String type) {

    }

    @Override
    public void onItemLongClick(View view, int position, UIMessage data) {
    }

    @Override
    public void destroyItem(ViewGroup container, Object object) {

    }

    private class ViewHolder {
        TextView content;
    }
}
