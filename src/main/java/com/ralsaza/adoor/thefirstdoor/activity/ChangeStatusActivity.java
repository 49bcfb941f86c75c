/*
 * Lets the user pick one of two roles and sends the choice to the server. Each button click sets
 * role ("client" for the isbroker button, "broker" for the notbroker button), repaints both
 * buttons and posts the role to "1155/android". A reply with status "100000" clears three saved
 * flags and parses the reply as a LoginEntity. It then broadcasts "onedoor:update:broker_info"
 * with the returned broker flag and closes the screen. Any other status, a parse error or a
 * network error leaves the screen open with nothing changed.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ChangeStatusParam;
import com.ralsaza.adoor.thefirstdoor.entity.LoginEntity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeStatusActivity extends BaseActivity {
    @Bind(R.id.isbroker)
    Button mIsbroker;
    @Bind(R.id.notbroker)
    Button mNotbroker;

    /**
     * Stays empty until a button is clicked; changeStatua sends whatever value it holds at that
     * moment.
     */
    private String role = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_status);
        ButterKnife.bind(this);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_status;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        buttonColor();
    }

    @Override
    protected void initEvents() {
        mIsbroker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener sets role before changeStatua runs, because changeStatua reads the
                // field rather than taking a parameter.
                role ="client";
                buttonColor();
                changeStatua();
            }
        });
        mNotbroker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                role = "broker";
                buttonColor();
                changeStatua();
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * 更改用户状态
     *
     */
    private void changeStatua() {
        // The request body is the parameter object's toString output, carrying only the role.
        ChangeStatusParam param = new ChangeStatusParam();
        param.setRole(role);


        getData("1155/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1155/android",e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1155/android",response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only "100000" counts as success. A missing "status" key throws
                    // JSONException, which the catch below only prints.
                    if (dataJson.getString("status").equals("100000")) {
                        // All three saved flags are reset to false before the broadcast, so any
                        // code that checks them sees them cleared.
                        PrefsUtils.savePrefBoolean(ChangeStatusActivity.this,"e_isSave",false);
                        PrefsUtils.savePrefBoolean(ChangeStatusActivity.this,"isSave",false);
                        PrefsUtils.savePrefBoolean(ChangeStatusActivity.this,"b_isSave",false);
                        // The broadcast below uses the broker flag from the server's reply, not
                        // the role that was sent.
                        LoginEntity loginEntity = (new Gson()).fromJson(response, LoginEntity.class);
                        if (loginEntity.getData().isIs_broker())
                        {
                            // The two branches differ only in the isBroker extra, which copies the
                            // reply's is_broker value.
                            Intent mIntent = new Intent("onedoor:update:broker_info");
                            mIntent.putExtra("isBroker",true);
                            sendBroadcast(mIntent);

                        }
                        else
                        {
                            Intent mIntent = new Intent("onedoor:update:broker_info");
                            mIntent.putExtra("isBroker",false);
                            sendBroadcast(mIntent);
                        }
                        // Runs only on the success path, so a failed change keeps the user on this
                        // screen.
                        finish();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 开启新页面
     */
    private void startNewActivity() {
        Intent intent = new Intent(this, ADoorActivity.class);
        intent.putExtra("type", "myself");
        // finish() only schedules the close, so the startActivity call after it still opens
        // ADoorActivity with type "myself".
        finish();
        startActivity(intent);
    }
    private void buttonColor() {
        // The colours come from the stored isBroker preference, not from role. When it is false,
        // the isbroker button gets change_zhibo and white text and the other button gets
        // change_kanfang and gray text; when it is true, the two are swapped.
        Boolean isborker = PreferencesUtils.getBoolean(this, "isBroker");
        if (!isborker) {
            mIsbroker.setBackgroundResource(R.mipmap.change_zhibo);
            mNotbroker.setBackgroundResource(R.mipmap.change_kanfang);
            mIsbroker.setTextColor(getResources().getColor(R.color.white));
            mNotbroker.setTextColor(getResources().getColor(R.color.gray));
        } else {
            mIsbroker.setBackgroundResource(R.mipmap.change_kanfang);
            mNotbroker.setBackgroundResource(R.mipmap.change_zhibo);
            mIsbroker.setTextColor(getResources().getColor(R.color.gray));
            mNotbroker.setTextColor(getResources().getColor(R.color.white));
        }
    }
    //监听返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Closes the screen directly and returns false without passing the key to the
            // superclass.
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
