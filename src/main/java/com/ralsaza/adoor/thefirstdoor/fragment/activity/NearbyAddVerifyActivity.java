/*
 * Lets the user write a verification message to the user whose app_uid comes from the launching
 * intent, and sends it to "9003/android". The input's hint is "我是" followed by the stored
 * nickname, and an empty input sends that hint as the message. The sending flag is set before the
 * request, and onSucess and both onError overloads clear it. While set, it disables the send text
 * and makes further taps return early. Success shows a centered custom toast and closes the
 * screen.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;

public class NearbyAddVerifyActivity extends BaseActivity {

    private Toast toast;
    /**
     * Read from the launching intent in initViews and sent unchanged. getStringExtra gives null
     * when the extra is absent.
     */
    private String app_uid;
    /**
     * True while a send is outstanding. mPostMessage returns immediately while it is set.
     */
    private boolean sending;

    @Bind(R.id.ivTopBarLeft)
    ImageView ivTopBarLeft;
    @Bind(R.id.tvTopBarTitle)
    TextView tvTopBarTitle;
    @Bind(R.id.tvTopBarRightTexts)
    TextView tvTopBarRightText;
    @Bind(R.id.et_text)
    EditText etText;

    @Override
    protected int getContentViewId() {
        return R.layout.nearby_addverify;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        app_uid = getIntent().getStringExtra("app_uid");

        ivTopBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTopBarTitle.setText("验证申请");
        tvTopBarRightText.setVisibility(View.VISIBLE);
        tvTopBarRightText.setText("发送");
        tvTopBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPostMessage();
            }
        });

        String rim_nickname = PreferencesUtils.getString(getContext(), "RIM_nickname");
        // This hint also serves as the default message, because mPostMessage sends it when the
        // input is empty.
        etText.setHint("我是" + rim_nickname);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void mPostMessage()  {
        if (sending) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("app_uid", app_uid);
        // Empty input falls back to the hint text set in initViews.
        if (TextUtils.isEmpty(etText.getText().toString())) {
            params.put("message", "" + etText.getHint().toString());
        } else {
            params.put("message", "" + etText.getText().toString());
        }
        // Set before the request goes out, so a second tap in the meantime is ignored and the send
        // text is disabled.
        setSending(true);
        NetUtils.request("9003/android", params, new CustomStringCallBack() {
            @Override
            public void onSucess(String response) {
                setSending(false);
                // The isFinishing checks keep the toasts and finish() from running once the screen
                // is already closing.
                if (!isFinishing()) {
                    toastSuccess();
                    finish();
                }
            }

            @Override
            public void onError() {
                setSending(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                setSending(false);
                if (!isFinishing()) {
                    netError();
                }
            }

            @Override
            public void onErr(String errMsg) {
                if (!isFinishing()) {
                    NearbyAddVerifyActivity.this.toast(TextUtils.isEmpty(errMsg) ? "打招呼失败，请稍后重试" : errMsg);
                }
            }

            @Override
            public void onE(Exception ex) {
                if (ex instanceof JSONException) {
                    if (!isFinishing()) {
                        NearbyAddVerifyActivity.this.toast("数据异常，请稍后重试");
                    }
                }
            }
        });
    }


    /**
     * Keeps the flag and the send text's enabled state in step. The null check covers callbacks
     * that arrive after onDestroy has unbound the views.
     */
    private void setSending(boolean sending) {
        this.sending = sending;
        if (tvTopBarRightText != null) {
            tvTopBarRightText.setEnabled(!sending);
        }
    }

    private void toastSuccess() {
        View view = LayoutInflater.from(this).inflate(R.layout.toast_success,null);
        // Cancels any toast still showing, so repeated successes replace the previous toast
        // instead of queuing behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
