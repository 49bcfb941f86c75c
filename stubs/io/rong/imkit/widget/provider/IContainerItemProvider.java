// Stand-in for RongCloud IM kit's io.rong.imkit.widget.provider.IContainerItemProvider: the view provider ("template") for one message type.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {
    View newView(Context context, ViewGroup group);

    /** Renders the MessageContent type named by the subclass's @ProviderTag. */
    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<K> {
        public abstract void bindView(View v, int position, K content, UIMessage message);

        /** The text shown for the message in the conversation list. */
        public abstract Spannable getContentSummary(K data);

        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        public abstract void onItemLongClick(View view, int position, K content, UIMessage message);
    }
}
