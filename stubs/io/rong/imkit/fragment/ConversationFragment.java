// Stand-in for RongCloud IM kit's io.rong.imkit.fragment.ConversationFragment: one conversation's messages and a text input, plainly.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

/**
 * Reads rong://pkg/conversation/&lt;type&gt;?targetId=.. (setUri, else the activity's intent data). Rows of a type with a
 * registered provider are drawn by it (newView + bindView); other rows show sender and summary. The location entry asks
 * the app's RongIM.LocationProvider for a place and sends it as a LocationMessage.
 */
public class ConversationFragment extends UriFragment {
    private final List<UIMessage> items = new ArrayList<>();
    private Conversation.ConversationType type;
    private String targetId;
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getUri();
        if (uri != null) {
            for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
                if (t.getName().equals(uri.getLastPathSegment())) type = t;
            }
            targetId = uri.getQueryParameter("targetId");
        }
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getActivity());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public UIMessage getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                UIMessage message = items.get(position);
                IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
                if (provider != null) {
                    // A new row view is built and bound on every call, with convertView ignored,
                    // whereas the kit's message list adapter reuses a recycled row view and only
                    // binds it again.
                    View view = provider.newView(parent.getContext(), parent);
                    provider.bindView(view, position, message.getContent(), message);
                    return view;
                }
                TextView text = new TextView(parent.getContext());
                boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
                text.setGravity(sent ? Gravity.END : Gravity.START);
                text.setPadding(24, 12, 24, 12);
                String sender = message.getMessage().getSenderUserId();
                text.setText((sender == null ? "" : name(sender, null) + ": ") + summary(message.getContent(), message.getMessage().getObjectName()));
                return text;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> click(view, position, false));
        list.setOnItemLongClickListener((parent, view, position, id) -> click(view, position, true));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getActivity());
        final EditText input = new EditText(getActivity());
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text) || type == null) return;
            input.setText("");
            RongIMClient.getInstance().sendMessage(type, targetId, TextMessage.obtain(text), null, null, sent);
        });
        Button location = new Button(getActivity());
        location.setText("位置");
        location.setOnClickListener(v -> {
            RongIM.LocationProvider provider = RongIM.getLocationProvider();
            if (provider == null || type == null) return;
            provider.onStartLocation(getActivity(), new RongIM.LocationProvider.LocationCallback() {
                @Override
                public void onSuccess(LocationMessage message) {
                    RongIMClient.getInstance().sendMessage(type, targetId, message, null, null, sent);
                }

                @Override
                public void onFailure(String msg) {
                }
            });
        });
        bar.addView(location);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @SuppressWarnings("unchecked")
    private boolean click(View view, int position, boolean longClick) {
        UIMessage message = items.get(position);
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
        if (provider == null) return false;
        if (longClick) provider.onItemLongClick(view, position, message.getContent(), message);
        else provider.onItemClick(view, position, message.getContent(), message);
        return true;
    }

    private final RongIMClient.SendMessageCallback sent = new RongIMClient.SendMessageCallback() {
        @Override
        public void onSuccess(Integer messageId) {
            refresh();
        }

        @Override
        public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RongContext.getInstance().getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        RongContext.getInstance().getEventBus().unregister(this);
        super.onDestroy();
    }

    /** A message received here: shown if it belongs to this conversation. */
    public void onEvent(Message message) {
        if (adapter != null && message.getConversationType() == type && message.getTargetId() != null
                && message.getTargetId().equals(targetId) && isResumed()) refresh();
    }

    /** New user info: the senders' names are drawn again. */
    public void onEvent(UserInfo info) {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (type != null) refresh();
    }

    /** What is shown here counts as read. */
    private void refresh() {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
        // All stored messages are read in one go (count Integer.MAX_VALUE), whereas the kit's
        // conversation screen loads history a page at a time as the user scrolls back.
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                items.clear();
                for (Message m : messages) items.add(UIMessage.obtain(m));
                Collections.reverse(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
