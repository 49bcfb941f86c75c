// Stand-in for RongCloud's io.rong.imlib.RongIMClient: a small in-process IM service (connect, message types, send and receive, conversations, chat rooms).
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

public class RongIMClient {
    public enum ErrorCode { PARAMETER_ERROR }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        /** Posted on the kit's event bus when a connection is made. */
        enum ConnectionStatus { CONNECTED }
    }

    public interface OnReceiveMessageListener {
        /** @param left how many received messages are still to come */
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static OnReceiveMessageListener receiveListener;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(LocationMessage.class);
    }

    private String currentUserId;
    /** Stored messages, oldest first, by owner and conversation ("owner|type/targetId"); chat rooms with no owner. */
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    /** The chat rooms joined; only their messages reach the receive listener. */
    private final Set<String> chatRooms = new HashSet<>();
    private int lastMessageId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    // The backend issues tokens "rc-token-<userId>"; any other non-empty token is the user id itself.
    public static RongIMClient connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            post(() -> {
                if (callback != null) callback.onTokenIncorrect();
            });
            return INSTANCE;
        }
        String userId = token.startsWith("rc-token-") ? token.substring(token.lastIndexOf('-') + 1) : token;
        INSTANCE.currentUserId = userId;
        post(() -> {
            if (callback != null) callback.onSuccess(userId);
            EventBus.getDefault().post(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        });
        return INSTANCE;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        currentUserId = null;
    }

    /** Keeps the type under its @MessageTag value, so received payloads decode through its byte[] constructor. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        synchronized (TYPES) {
            TYPES.put(tag.value(), type);
        }
    }

    /** One listener for the whole process: a later call replaces the one before. */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, SendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback, null);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, SendMessageCallback callback, ResultCallback<Message> resultCallback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback, resultCallback);
    }

    /**
     * Stores the message (unless its tag is STATUS/NONE): a chat room's once for the room, any other in the sender's
     * conversation with the target and, for a private one, as received in the target's conversation with the sender
     * (counted unread there). Then, on the main thread: resultCallback (stored), callback (sent), and the receive
     * listener with a copy decoded from encode() through the registered type: this process stands for every member of a
     * chat room and every user a message is sent to (a chat room's message only while the room is joined).
     */
    public void sendMessage(Message message, String pushContent, String pushData, SendMessageCallback callback,
                            ResultCallback<Message> resultCallback) {
        MessageContent content = message.getContent();
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        Message received = tag == null || TextUtils.isEmpty(message.getTargetId()) || message.getConversationType() == null
                ? null : decode(tag.value(), content.encode(), message.getConversationType(), message.getTargetId());
        if (received == null) {
            post(() -> {
                if (resultCallback != null) resultCallback.onError(ErrorCode.PARAMETER_ERROR);
                if (callback != null) callback.onError(message.getMessageId(), ErrorCode.PARAMETER_ERROR);
            });
            return;
        }
        boolean heard;
        synchronized (this) {
            heard = message.getConversationType() != Conversation.ConversationType.CHATROOM || chatRooms.contains(message.getTargetId());
            message.setMessageId(++lastMessageId);
            message.setObjectName(tag.value());
            message.setSenderUserId(currentUserId);
            message.setSentTime(System.currentTimeMillis());
            message.setMessageDirection(Message.MessageDirection.SEND);
            store(currentUserId, message, tag, false);
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                Message copy = decode(tag.value(), content.encode(), Conversation.ConversationType.PRIVATE, currentUserId);
                stamp(copy, message, tag);
                store(message.getTargetId(), copy, tag, true);
            }
        }
        stamp(received, message, tag);
        post(() -> {
            if (resultCallback != null) resultCallback.onSuccess(message);
            if (callback != null) callback.onSuccess(message.getMessageId());
            if (heard) receivedHere(received);
        });
    }

    /**
     * The IM server's side: a private message that user senderUserId sends to user receiverUserId, stored in both
     * users' conversations (unread for the receiver) and, when the receiver is the user connected here, handed to the
     * receive listener on the main thread.
     */
    public static void deliver(String senderUserId, String receiverUserId, MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Message sent = Message.obtain(receiverUserId, Conversation.ConversationType.PRIVATE, content);
        Message received = decode(tag.value(), content.encode(), Conversation.ConversationType.PRIVATE, senderUserId);
        synchronized (INSTANCE) {
            sent.setMessageId(++INSTANCE.lastMessageId);
            sent.setObjectName(tag.value());
            sent.setSenderUserId(senderUserId);
            sent.setSentTime(System.currentTimeMillis());
            stamp(received, sent, tag);
            INSTANCE.store(senderUserId, sent, tag, false);
            INSTANCE.store(receiverUserId, received, tag, true);
        }
        if (receiverUserId.equals(INSTANCE.currentUserId)) post(() -> INSTANCE.receivedHere(received));
    }

    private static void stamp(Message copy, Message sent, MessageTag tag) {
        copy.setMessageId(sent.getMessageId());
        copy.setObjectName(tag.value());
        copy.setSenderUserId(sent.getSenderUserId());
        copy.setSentTime(sent.getSentTime());
        copy.setMessageDirection(Message.MessageDirection.RECEIVE);
    }

    private void store(String owner, Message message, MessageTag tag, boolean unreadToo) {
        String key = key(owner, message.getConversationType(), message.getTargetId());
        if ((tag.flag() & (MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)) != 0) {
            List<Message> list = messages.get(key);
            if (list == null) messages.put(key, list = new ArrayList<>());
            list.add(message);
        }
        if (unreadToo && (tag.flag() & MessageTag.ISCOUNTED) != 0) unread.put(key, unreadCount(key) + 1);
    }

    /** The app's receive listener, then the kit's screens (through the kit's event bus). */
    private void receivedHere(Message received) {
        OnReceiveMessageListener listener = receiveListener;
        if (listener != null) listener.onReceived(received, 0);
        EventBus.getDefault().post(received);
    }

    private static Message decode(String objectName, byte[] data, Conversation.ConversationType type, String targetId) {
        Class<? extends MessageContent> cls;
        synchronized (TYPES) {
            cls = TYPES.get(objectName);
        }
        if (cls == null || data == null) return null;
        try {
            return Message.obtain(targetId, type, cls.getConstructor(byte[].class).newInstance((Object) data));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Conversations other than chat rooms, latest first. */
    public synchronized void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Message> latest = new ArrayList<>();
        for (Map.Entry<String, List<Message>> stored : messages.entrySet()) {
            Message last = stored.getValue().get(stored.getValue().size() - 1);
            if (stored.getKey().startsWith(currentUserId + "|") && last.getConversationType() != Conversation.ConversationType.CHATROOM) latest.add(last);
        }
        Collections.sort(latest, (a, b) -> b.getMessageId() - a.getMessageId());
        List<Conversation> list = new ArrayList<>();
        for (Message m : latest) {
            list.add(new Conversation(m.getConversationType(), m.getTargetId(), m, unreadCount(key(m.getConversationType(), m.getTargetId()))));
        }
        result(callback, list);
    }

    public synchronized void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        result(callback, unreadCount(key(type, targetId)));
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        unread.remove(key(type, targetId));
        result(callback, true);
    }

    /** Up to count stored messages older than oldestMessageId (-1: from the latest), latest first. */
    public synchronized void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                                ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        List<Message> stored = messages.get(key(type, targetId));
        for (int i = stored == null ? -1 : stored.size() - 1; i >= 0 && list.size() < count; i--) {
            if (oldestMessageId <= 0 || stored.get(i).getMessageId() < oldestMessageId) list.add(stored.get(i));
        }
        result(callback, list);
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        synchronized (this) {
            if (!TextUtils.isEmpty(chatRoomId)) chatRooms.add(chatRoomId);
        }
        operation(callback, !TextUtils.isEmpty(chatRoomId));
    }

    /** Leaving a chat room drops its stored messages and stops its messages reaching the listener. */
    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        synchronized (this) {
            messages.remove(key(Conversation.ConversationType.CHATROOM, chatRoomId));
            chatRooms.remove(chatRoomId);
        }
        operation(callback, !TextUtils.isEmpty(chatRoomId));
    }

    private int unreadCount(String key) {
        Integer count = unread.get(key);
        return count == null ? 0 : count;
    }

    /** The current user's conversation (chat rooms are the room's, whoever is connected). */
    private String key(Conversation.ConversationType type, String targetId) {
        return key(currentUserId, type, targetId);
    }

    private static String key(String owner, Conversation.ConversationType type, String targetId) {
        return (type == Conversation.ConversationType.CHATROOM ? "" : owner) + "|" + type.getName() + "/" + targetId;
    }

    private static <T> void result(ResultCallback<T> callback, T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }

    private static void operation(OperationCallback callback, boolean ok) {
        if (callback != null) post(() -> {
            if (ok) callback.onSuccess();
            else callback.onError(ErrorCode.PARAMETER_ERROR);
        });
    }

    /** Callbacks and received messages reach the app on the main thread. */
    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
