// Replacement for the unserved okhttputils library: the callback that OkHttpUtils requests report to, on the main thread.
package com.zhy.http.okhttp.callback;

public abstract class Callback<T> {
    public void onBefore(okhttp3.Request request, int id) {}

    public void onAfter(int id) {}

    public void inProgress(float progress, long total, int id) {}

    public boolean validateReponse(okhttp3.Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(okhttp3.Response response, int id) throws Exception;

    public abstract void onError(okhttp3.Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
