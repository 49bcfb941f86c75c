package com.ralsaza.adoor.thefirstdoor.utils.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The shared OkHttpClient for the Retrofit requests (NetWork).
 */
public class OKHttpManager {

    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getOkHttpClint() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .addInterceptor(new SafeLoggerInterceptor("OKHttpManager"))
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }
}
