package com.ralsaza.adoor.thefirstdoor.live.template;

import io.rong.imlib.model.Message;

/**
 * One row of a live room's chat list: the message a BaseMessageTemplate draws.
 */
public class UIMessage {
    private final Message message;

    private UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() {
        return message;
    }
}
