/*
 * Shows a full-screen confirmation popup over the dimmed host window. "canal" only closes it and
 * undims. "sure" closes it and posts a request that sends the stored id as the live record id. A
 * reply with status "100000" triggers a broadcast with the action "cancaleInvite". The dimming is
 * lifted after any reply or network error.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveLinkParam;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PopLink {
    private View mView;
    private Context mContext;
    private PopupWindow pop;
    private Button canal,sure;
    private Window mWindow;
    private String invite_house_id;
    private ImageView mImageView;

    public PopLink(Context context, Window mWindow, String invite_house_id, ImageView Iconlink) {
        this.mContext = context;
        this.mWindow = mWindow;
        this.invite_house_id = invite_house_id;
        this.mImageView = Iconlink;
    }

    /**
     * Inflates a new view on each call. Both buttons reuse the pop field set by this call.
     */
    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_link, null);
        canal = (Button) mView.findViewById(R.id.canal);
        sure = (Button) mView.findViewById(R.id.sure);

        PreferencesUtils.getInt(mContext,"Money_flag");

        // Full-screen, with a transparent background and focus off, matching the invite prompt's
        // setup.
        pop = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.3f);  // 透明度

        // Cancel restores the host window right away, because no request follows.
        canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pop.dismiss();
                backgroundAlpha(1.0f);

            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 同时取消邀请经纪人

                cancaleInvite(invite_house_id);

                // The popup closes right away. The dimming is lifted once the server answers
                // or the request fails (restored in onResponse and onError).
                pop.dismiss();

            }
        });
    }

    public void setContent(String s) {

    }

    /**
     * 设置屏幕透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mWindow.setAttributes(lp);
    }

    /**
     * 请求网络 取消经纪人邀请
     */
    private void cancaleInvite(String invite_house_id) {
        LiveLinkParam liveLinkParam = new LiveLinkParam();
        // The same id the constructor received is sent as the live record id.
        liveLinkParam.setLive_record_id(invite_house_id);
        Log.d("liveLinkPram", liveLinkParam.toString());

        // The POST sends the app version code and a bearer token read from the "app_token"
        // preference.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1105/android")
                .addParams("data", liveLinkParam.toString())
                .build().execute(new StringCallback() {
            // On a failed request the host window's dimming is lifted.
            @Override
            public void onError(Call call, Exception e, int id) {
                backgroundAlpha(1.0f);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jo = new JSONObject(response);
                    // Only this status triggers the broadcast; any other status or unparseable
                    // body sends nothing.
                    if (jo.optString("status").equals("100000")) {
                        Intent intent = new Intent("cancaleInvite");
                        // The intent carries no extras, so receivers registered for this action
                        // get only the signal.
                        mContext.sendBroadcast(intent);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                // This runs after a parse failure too, because the catch block does not return.
                backgroundAlpha(1.0f);
            }
        });
    }
}
