// Stand-in for RongCloud IM kit's io.rong.imkit.fragment.ConversationListFragment: the conversation list, plainly (title, unread count, summary).
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/** The Uri (rong://pkg/conversationlist?private=..&group=..) lists the types shown; without one every type is. */
public class ConversationListFragment extends UriFragment {
    protected BaseAdapter<UIConversation> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        mAdapter = new BaseAdapter<UIConversation>(getActivity()) {
            @Override
            protected View newView(Context context, int position, ViewGroup group) {
                return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, group, false);
            }

            @Override
            protected void bindView(View v, int position, UIConversation data) {
                int unread = data.getUnReadMessageCount();
                ((TextView) v.findViewById(android.R.id.text1)).setText(name(data.getConversationTargetId(), null) + (unread > 0 ? " (" + unread + ")" : ""));
                ((TextView) v.findViewById(android.R.id.text2)).setText(data.getConversationContent());
            }
        };
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation item = mAdapter.getItem(position);
            RongIM.getInstance().startConversation(getActivity(), item.getConversationType(), item.getConversationTargetId(),
                    name(item.getConversationTargetId(), null));
        });
        return list;
    }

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

    /** A message received: the list is read again. */
    public void onEvent(Message message) {
        if (isResumed()) load();
    }

    /** Connected: the user's conversations are read. */
    public void onEvent(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        if (isResumed()) load();
    }

    /** New user info: the titles are drawn again. */
    public void onEvent(UserInfo info) {
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (mAdapter == null) return;
                Uri uri = getUri();
                mAdapter.removeAll();
                for (Conversation c : conversations) {
                    // Only whether the type's query parameter is present is checked, so its value
                    // is ignored; in the kit, true folds that type's conversations into one
                    // aggregated row and false lists them one by one.
                    if (uri != null && uri.getQueryParameter(c.getConversationType().getName()) == null) continue;
                    mAdapter.add(new UIConversation(c, name(c.getTargetId(), null), summary(c.getLatestMessage(), c.getObjectName())));
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
