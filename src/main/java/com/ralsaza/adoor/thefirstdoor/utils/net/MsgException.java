package com.ralsaza.adoor.thefirstdoor.utils.net;

/** A request the server refused; the message is the server's msg. */
public class MsgException extends RuntimeException {
    public MsgException(String msg) {
        super(msg);
    }
}
