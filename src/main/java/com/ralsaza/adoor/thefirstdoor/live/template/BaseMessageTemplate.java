/*
 * Contract for turning one UIMessage into a view, reusing convertView when given, plus click,
 * long-click and removal hooks for that item.
 */
package com.ralsaza.adoor.thefirstdoor.live.template;

import android.view.View;
import android.view.ViewGroup;

public interface BaseMessageTemplate<MessageContent> {
    View getView(View convertView, int position, ViewGroup parent, UIMessage data);
    void onItemClick(View view, int position, UIMessage data, String type);
    void onItemLongClick(View view, int position, UIMessage data);
    void destroyItem(ViewGroup container, Object object);
}
