/*
 * Lazily builds one OkHttpClient that all callers share; the synchronized getter stops two threads
 * from each building a client. Every request goes through the token interceptor first and then the
 * logger, with 10-second connect, read and write timeouts.
 */
package com.ralsaza.adoor.thefirstdoor.utils.net;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The shared OkHttpClient for the Retrofit requests (NetWork); like every other request of the app
 * they carry the user's token (pref app_token) as "Authorization: Bearer".
 */
public class OKHttpManager {

    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getOkHttpClint() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // The token is read from preferences on each request rather than when
                            // the client is built, so a new login takes effect without rebuilding
                            // the client.
                            String token = PreferencesUtils.getString(MyApplication.getInstance(), "app_token");
                            // header() replaces any Authorization value the caller already set.
                            return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
                        }
                    })
                    .addInterceptor(new SafeLoggerInterceptor("OKHttpManager"))
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }
}
