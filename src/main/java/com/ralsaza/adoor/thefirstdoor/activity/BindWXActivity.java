/*
 * Authorises the user with WeChat through Umeng and passes the resulting openid and nickname on to
 * the cash account screen. Tapping btn_bind makes sure Umeng is initialised, then starts
 * authorisation with umAuthListener. On completion the listener keeps the openid in wxopenid and
 * passes it, with the access token, to getInfo. getInfo fetches the profile through getUserInfo,
 * reads the nickname from WXInfoEntity, opens CashAccountActivity with both values and finishes.
 * The back view simply finishes, and loadData registers the activity with MyApplication.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.WXInfoEntity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BindWXActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.btn_bind)
    Button mBtnBind;
    @Bind(R.id.back)
    ImageView mBack;
    private BindWXActivity mContext;
    private UMShareAPI mShareAPI = null;
    /**
     * Written in the listener's onComplete and read later in getInfo's response callback, which
     * puts it in the bundle for CashAccountActivity.
     */
    private String wxopenid;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        mContext = this;
        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void initEvents() {
        mBack.setOnClickListener(this);
        mBtnBind.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields mBtnBind and mBack, which stay null until this runs.
        ButterKnife.bind(this);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {//授权开始的回调

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
            Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
            // If the map has no "openid" entry, wxopenid becomes null and is forwarded as null.
            wxopenid = data.get("openid");
            String access_token = data.get("access_token");
            getInfo(wxopenid,access_token);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
              finish();
                break;
            case R.id.btn_bind:
                SHARE_MEDIA platform=SHARE_MEDIA.WEIXIN;
                // Runs before doOauthVerify so the Umeng SDK is set up when authorisation starts.
                MyApplication.ensureUmengInit();
                mShareAPI.doOauthVerify(mContext, platform, umAuthListener);
                break;
            default:
                break;
        }
    }
    private void getInfo(String openid, String access_token) {
        getUserInfo(openid, access_token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getApplicationContext(), "Get user info fail", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("WX", response);
                // A JSONException from the validity check goes to the catch, so a body that is not
                // JSON only prints a stack trace and the screen stays open.
                try {
                    // 校验响应是否为合法 JSON
                    new JSONObject(response);

                    WXInfoEntity entity = new Gson().fromJson(response,WXInfoEntity.class);
                    String nickName = entity.nickname;
                    Bundle bundle = new Bundle();
                    bundle.putString("openid",wxopenid);
                    bundle.putString("nickName",nickName);
                    openActivity(CashAccountActivity.class,bundle);
                    // Finishing after openActivity removes this screen, so going back from the
                    // cash account screen does not return here.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
