package com.ralsaza.adoor.thefirstdoor.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralsaza.adoor.thefirstdoor.live.RongIM;
import com.ralsaza.adoor.thefirstdoor.live.template.BaseContainerView;
import com.ralsaza.adoor.thefirstdoor.live.template.BaseMessageTemplate;
import com.ralsaza.adoor.thefirstdoor.live.template.UIMessage;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list of a live room. Each row is drawn by the template RongIM registered for its
 * message content, inside a BaseContainerView; messages of a type with no template are not
 * listed. type is the side of the room the list is on: "zhibo" the anchor, "kehu" a viewer.
 */
public class LiveChatListAdapter extends BaseAdapter {

    private final String type;
    private final List<UIMessage> messages = new ArrayList<>();

    public LiveChatListAdapter(String type) {
        this.type = type;
    }

    public void addMessage(Message message) {
        if (message != null && message.getContent() != null && template(message) != null) {
            messages.add(UIMessage.obtain(message));
        }
    }

    private static BaseMessageTemplate template(Message message) {
        return RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseContainerView container = convertView instanceof BaseContainerView
                ? (BaseContainerView) convertView : new BaseContainerView(parent.getContext());
        UIMessage data = messages.get(position);
        container.inflate(template(data.getMessage()), position, data.getMessage().getObjectName(), data);
        return container;
    }
}
