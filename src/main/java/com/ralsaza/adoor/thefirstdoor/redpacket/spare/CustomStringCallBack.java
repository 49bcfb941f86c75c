/*
 * Turns an OkHttp string response into either success or error callbacks. A JSON body whose
 * "status" equals "100000" hands its "data" field as a string to onSucess. Any other status calls
 * onError, onE, onErr and onErrorCode in that order. A network failure or a body that fails to
 * parse calls only onError and then onE.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.text.TextUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomStringCallBack extends StringCallback{
    /**
     * Transport failure: the required hook runs first, then onE receives the exception.
     */
    @Override public void onError(Call call, Exception e, int id) {
        onError();
        onE(e);
    }

    private static final String SUCESS_KEY = "status";
    private static final String SUCESS_DATA = "data";

    private static final String SUCESS_STATUS = "100000";

    @Override public void onResponse(String response, int id) {
        try {
            JSONObject object = new JSONObject(response);
            String status = object.getString(SUCESS_KEY);
            // getString throws if "msg" is missing, so such a body goes to the catch block even
            // when its status is "100000".
            String msg = object.getString("msg");
            if (TextUtils.equals(status, SUCESS_STATUS)) {
                // The value is coerced to a string; an object or array under "data" arrives as its
                // JSON text.
                String sucessData = object.getString(SUCESS_DATA);
                onSucess(sucessData);
            } else {
                onError();
                onE(new RuntimeException(msg));
                onErr(msg);
                onErrorCode(status, msg);
            }
        } catch (JSONException e) {
            onError();
            onE(e);
        }
    }

    /**
     * Optional hooks that do nothing unless a subclass overrides them.
     */
    public void onE(Exception e) {
    }

    public void onErr(String msg) {
    }

    public void onErrorCode(String status, String msg) {
    }

    public abstract void onError();

    public abstract void onSucess(String data);
}
