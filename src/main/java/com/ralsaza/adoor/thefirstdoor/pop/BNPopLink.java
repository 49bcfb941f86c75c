/*
 * Shows a two-button dialog-style activity, started by actionStart with an "invite_house_id"
 * extra. The cancel button just finishes. The confirm button fires cancaleInvite and finishes at
 * once, so the POST's result arrives while the dialog is already closing. On a "100000" status the
 * outcome is announced only through a "cancaleInvite" broadcast.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveLinkParam;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class BNPopLink extends BaseDialogActivity {


    @Bind(R.id.canal)
    Button mCanal;
    @Bind(R.id.sure)
    Button mSure;
    @Bind(R.id.linear_sure)
    AutoLinearLayout mLinearSure;

    @Override
    protected int getContentViewId() {
        return R.layout.pop_link;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        RxView.clicks(mCanal).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        RxView.clicks(mSure).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // finish runs right after the request is queued, not after it completes, so the
                // response callback runs once this activity is finishing.
                cancaleInvite(getIntent().getStringExtra("invite_house_id"));
                finish();
            }
        });
    }

    @Override
    protected void initVariables() {

    }


    /**
     * Stores the id under the key that the confirm handler reads back.
     */
    public static void actionStart(Activity activity, String invite_house_id) {
        Intent intent = new Intent(activity, BNPopLink.class);
        intent.putExtra("invite_house_id", invite_house_id);
        activity.startActivity(intent);
    }

    /**
     * 撤销邀请
     */
    private void cancaleInvite(String invite_house_id) {
        LiveLinkParam liveLinkParam = new LiveLinkParam();
        // The invite_house_id extra is sent as the LiveLinkParam's live record id.
        liveLinkParam.setLive_record_id(invite_house_id);
        Log.d("liveLinkPram", liveLinkParam.toString());
        // The request carries the app version code, a Bearer token read from the "app_token"
        // preference, and the serialized param under "data", and is posted to Urls.WEB_SERVER_PATH
        // + "1105/android".
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1105/android")
                .addParams("data", liveLinkParam.toString())
                .build().execute(new StringCallback() {
            // Failures send no broadcast; only a short message is shown.
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getApplicationContext(), "申请连麦失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // optString yields "" for a missing status, so that case sends no broadcast
                    // instead of throwing; every other status is also silent.
                    if (object.optString("status").equals("100000")) {
                        Intent intent = new Intent("cancaleInvite");
                        sendBroadcast(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
