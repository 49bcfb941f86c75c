// Stand-in for RongCloud IM kit's io.rong.imkit.fragment.UriFragment: a fragment set up by a rong:// Uri (setUri, else its activity's intent data).
package io.rong.imkit.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public abstract class UriFragment extends Fragment {
    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        if (uri == null && getActivity() != null) uri = getActivity().getIntent().getData();
        return uri;
    }

    /** The registered provider's summary, a text message's text, else the type's object name. */
    @SuppressWarnings("unchecked")
    static CharSequence summary(MessageContent content, String objectName) {
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(content.getClass());
        if (provider != null) return provider.getContentSummary(content);
        return content instanceof TextMessage ? ((TextMessage) content).getContent() : objectName;
    }

    static String name(String userId, String fallback) {
        UserInfo info = userId == null ? null : RongContext.getInstance().getUserInfoFromCache(userId);
        return info != null && info.getName() != null ? info.getName() : fallback != null ? fallback : userId;
    }
}
