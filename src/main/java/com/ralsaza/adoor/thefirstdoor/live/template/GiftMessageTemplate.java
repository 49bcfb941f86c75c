/*
 * Builds the chat list row for a GiftMessage: a rounded avatar loaded from the message's
 * thumb_avatar URL, and one styled line with the sender's escaped name followed by a fixed gift
 * text. The TemplateTag on the class links it to GiftMessage. getView uses the usual adapter
 * recycling pattern: it inflates rc_chatroom_message once per row and caches its views in a
 * ViewHolder stored as the view's tag.
 */
package com.ralsaza.adoor.thefirstdoor.live.template;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.common.RLog;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * A gift row in the live chat: the sender's avatar and name, drawn in the chat line layout.
 */
@TemplateTag(messageContent = GiftMessage.class)
public class GiftMessageTemplate implements BaseMessageTemplate {
    private static final String TAG = "GiftMessageTemplate";

    @Override
    public View getView(View convertView, int position, ViewGroup parent, UIMessage data) {
        RLog.e(TAG, "getView " + position + " " + convertView);
        ViewHolder holder;
        // A new row is inflated only when there is none to recycle. Setup done in this branch,
        // such as hiding the rank badge and autoSize, carries over on reuse and is not repeated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_chatroom_message, null);
            holder.content = (TextView) convertView.findViewById(R.id.message_content);
            holder.dengji = (ImageView) convertView.findViewById(R.id.dengji);
            holder.messageheard = (CircleImageView) convertView.findViewById(R.id.message_heard);
            // A gift carries no rank, so the badge stays hidden.
            holder.dengji.setVisibility(View.GONE);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            // The tag is cast straight to ViewHolder, so a recycled view must have been inflated
            // by this branch or the cast throws.
            holder = (ViewHolder) convertView.getTag();
        }
        GiftMessage giftMessage = (GiftMessage) data.getMessage().getContent();
        // Uses corner radius 10 and margin 0 on all corners, fading in over 1000 ms. The load runs
        // on every bind, so a recycled row does not keep the previous avatar.
        Glide.with(MyApplication.mContext)
                .load(giftMessage.getThumb_avatar())
                .bitmapTransform(new RoundedCornersTransformation(MyApplication.mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade(1000)
                .into(holder.messageheard);
        // Escaping stops characters like < or & in a name from being read as markup by
        // Html.fromHtml; for example, A<b becomes A&lt;b. String.valueOf turns a null name into
        // the text null, and missing user info gives an empty name before the colon.
        String nickname = giftMessage.getUserInfo() == null ? "" : TextUtils.htmlEncode(String.valueOf(giftMessage.getUserInfo().getName()));
        holder.content.setText(Html.fromHtml("<font color='#FF7711'><b>" + nickname + "：</b></font>" + "<font color='#333333'>送了一个礼物</font>"));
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

    /**
     * Holds the row's three views so findViewById runs only when the row is first inflated.
     */
    private class ViewHolder {
        TextView content;
        CircleImageView messageheard;
        ImageView dengji;
    }
}
