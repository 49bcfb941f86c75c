// Stand-in for RongCloud IM kit's io.rong.imkit.RongContext: the kit's registry of message providers, user info and its event bus.
package io.rong.imkit;

import java.util.HashMap;
import java.util.Map;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    private final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private final Map<String, UserInfo> users = new HashMap<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;

    public static RongContext getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /** Keeps the provider under the content type of its @ProviderTag. */
    public synchronized void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        templates.put(tag.messageContent(), provider);
    }

    public synchronized IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    /**
     * The cached user info, else what the app's UserInfoProvider answers (cached under the id it carries, if the app
     * asked so); null if neither knows. A provider that answers later calls RongIM.refreshUserInfoCache.
     */
    public UserInfo getUserInfoFromCache(String userId) {
        RongIM.UserInfoProvider provider;
        synchronized (this) {
            UserInfo info = users.get(userId);
            if (info != null || userInfoProvider == null) return info;
            provider = userInfoProvider;
        }
        UserInfo info = provider.getUserInfo(userId);
        synchronized (this) {
            if (info != null && info.getUserId() != null && cacheUserInfo) users.put(info.getUserId(), info);
        }
        return info != null && userId.equals(info.getUserId()) ? info : null;
    }

    synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean cache) {
        userInfoProvider = provider;
        cacheUserInfo = cache;
    }

    /** Keeps the info and tells the kit's screens (through its event bus), which show the new name. */
    void refreshUserInfoCache(UserInfo info) {
        if (info == null || info.getUserId() == null) return;
        synchronized (this) {
            users.put(info.getUserId(), info);
        }
        getEventBus().post(info);
    }
}
