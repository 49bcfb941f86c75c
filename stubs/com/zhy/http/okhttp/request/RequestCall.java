// Replacement for the unserved okhttputils library: a built request, with per-call timeouts, sent by execute().
package com.zhy.http.okhttp.request;

import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestCall {
    private final Request request;
    private final int id;
    private long readTimeOut, writeTimeOut, connTimeOut;
    private Call call;

    public RequestCall(String url, Object tag, int id, Map<String, String> headers, RequestBody body) {
        if (url == null) throw new IllegalArgumentException("url can not be null.");
        this.id = id;
        Request.Builder b = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) b.addHeader(e.getKey(), e.getValue());
        request = body == null ? b.get().build() : b.post(body).build();
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public Call buildCall() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        call = client.newCall(request);
        return call;
    }

    /**
     * This stub has only the form that takes a callback. The library also has a no-argument
     * execute() that runs the call synchronously and returns the Response.
     */
    public void execute(final Callback callback) {
        buildCall();
        if (callback != null) {
            // This stub moves onBefore onto the main thread when the caller is on another thread,
            // while the library calls it directly on the calling thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callback.onBefore(request, id);
            } else {
                OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBefore(request, id);
                    }
                });
            }
        }
        OkHttpUtils.getInstance().execute(this, callback);
    }

    public Call getCall() {
        return call;
    }

    public Request getRequest() {
        return request;
    }

    public int getId() {
        return id;
    }

    public void cancel() {
        if (call != null) call.cancel();
    }
}
