package com.ralsaza.adoor.thefirstdoor.utils.net;

import com.ralsaza.adoor.thefirstdoor.utils.L;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method, address without its query, status code and time taken. Headers,
 * query values and bodies are never logged, so tokens and form data stay out of the log.
 */
public class SafeLoggerInterceptor implements Interceptor {

    private final String tag;

    public SafeLoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String target = request.method() + " " + request.url().newBuilder().query(null).build();
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            L.d(tag, target + " -> " + response.code() + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
            return response;
        } catch (IOException e) {
            L.d(tag, target + " failed: " + e.getClass().getSimpleName());
            throw e;
        }
    }
}
