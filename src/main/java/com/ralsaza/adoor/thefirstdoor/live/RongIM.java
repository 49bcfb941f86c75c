package com.ralsaza.adoor.thefirstdoor.live;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ralsaza.adoor.thefirstdoor.live.model.BusEvent;
import com.ralsaza.adoor.thefirstdoor.live.template.BaseMessageTemplate;
import com.ralsaza.adoor.thefirstdoor.live.template.TemplateTag;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * The app's wrapper over the IM kit for the live rooms: message types, the chat list templates and
 * sending into a chat room. Sent messages reach the sender's own chat list through getEventBus().
 */
public class RongIM {
    private static RongIM sInstance;

    private final Context mContext;
    private final Map<Class<? extends MessageContent>, BaseMessageTemplate> mTemplates = new HashMap<>();

    private RongIM(Context context) {
        mContext = context;
    }

    public static void init(Context context) {
        sInstance = new RongIM(context.getApplicationContext());
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    public void registerMessageType(Class<? extends MessageContent> type) {
        io.rong.imkit.RongIM.registerMessageType(type);
    }

    /**
     * Keeps the template under the content type of its @TemplateTag.
     */
    public void registerMessageTemplate(BaseMessageTemplate template) {
        TemplateTag tag = template.getClass().getAnnotation(TemplateTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(template.getClass().getName() + " has no @TemplateTag");
        }
        mTemplates.put(tag.messageContent(), template);
    }

    /**
     * The template that draws this content type in the chat list, or null.
     */
    public BaseMessageTemplate getMessageTemplate(Class<? extends MessageContent> type) {
        return mTemplates.get(type);
    }

    /**
     * The bus the live screens register with; the received chat messages are posted on it too.
     */
    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /**
     * Sends into the message's chat room with the current user's info attached. Unless silent (the
     * screen already shows it, e.g. hearts and share bullets), the outcome is posted as
     * BusEvent.MessageSent, code 0 on success.
     */
    public void sendMessage(final Message message, final boolean silent) {
        MessageContent content = message.getContent();
        if (content != null && content.getUserInfo() == null) {
            content.setUserInfo(currentUser());
        }
        RongIMClient.getInstance().sendMessage(message, null, null, new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Integer messageId) {
                if (!silent) {
                    getEventBus().post(new BusEvent.MessageSent(message, 0));
                }
            }

            @Override
            public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                if (!silent) {
                    getEventBus().post(new BusEvent.MessageSent(message, -1));
                }
            }
        }, null);
    }

    private UserInfo currentUser() {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = PreferencesUtils.getString(mContext, "uid");
        }
        String avatar = PreferencesUtils.getString(mContext, "avatar");
        return new UserInfo(userId, PreferencesUtils.getString(mContext, "RIM_nickname"),
                TextUtils.isEmpty(avatar) ? null : Uri.parse(avatar));
    }
}
