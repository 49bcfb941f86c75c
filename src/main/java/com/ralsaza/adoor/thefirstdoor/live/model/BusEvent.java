package com.ralsaza.adoor.thefirstdoor.live.model;

import io.rong.imlib.model.Message;

/**
 * Events the live screens receive on the event bus (onEventMainThread): a chat room message that
 * arrived, and the outcome of one this client sent (code 0 when it went out).
 */
public class BusEvent {
    public static class MessageReceived {
        public final Message message;
        public final int left;

        public MessageReceived(Message message, int left) {
            this.message = message;
            this.left = left;
        }
    }

    public static class MessageSent {
        public final Message message;
        public final int code;

        public MessageSent(Message message, int code) {
            this.message = message;
            this.code = code;
        }
    }
}
