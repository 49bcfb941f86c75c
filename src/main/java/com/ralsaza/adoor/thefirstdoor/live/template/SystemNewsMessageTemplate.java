/*
 * Draws a SystemNewsMessage as one text row from the rc_system_message layout, with the notice's
 * content as the text. The row has only one view, so the TextView itself is stored as the view tag
 * instead of a holder object.
 */
package com.ralsaza.adoor.thefirstdoor.live.template;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.utils.AutoUtils;

import io.rong.common.RLog;

/**
 * A system notice row in the live chat, in the same layout as the follow and share notices.
 */
@TemplateTag(messageContent = SystemNewsMessage.class)
public class SystemNewsMessageTemplate implements BaseMessageTemplate {
    private static final String TAG = "SystemNewsMessageTemplate";

    @Override
    public View getView(View view, int position, ViewGroup viewGroup, UIMessage uiMessage) {
        RLog.e(TAG, "getView " + position + " " + view);
        TextView sysType;
        // Inflation and autoSize run only for new rows; recycled rows reuse the cached TextView.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_system_message, null);
            sysType = (TextView) view.findViewById(R.id.sys_type);
            view.setTag(sysType);
            AutoUtils.autoSize(view);
        } else {
            // The cast expects every recycled view to have been inflated by the branch above,
            // where the tag is set to the TextView.
            sysType = (TextView) view.getTag();
        }
        SystemNewsMessage systemNewsMessage = (SystemNewsMessage) uiMessage.getMessage().getContent();
        // Text is set on every bind, so a reused row never shows the previous notice.
        sysType.setText(systemNewsMessage.getContent());
        return view;
    }

    @Override
    public void onItemClick(View view, int position, UIMessage uiMessage, String type) {

    }

    @Override
    public void onItemLongClick(View view, int position, UIMessage uiMessage) {

    }

    @Override
    public void destroyItem(ViewGroup viewGroup, Object template) {

    }
}
