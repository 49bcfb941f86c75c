package com.ralsaza.adoor.thefirstdoor.entity;

/** Response envelope whose data is of type T. */
public class ResponseEntity<T> {
    private String status;
    private String msg;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
