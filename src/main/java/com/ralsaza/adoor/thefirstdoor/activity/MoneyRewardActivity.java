/*
 * Shows the user's current reward balance and withdrawable amount, fetched from the server, and
 * offers back, claim-records and instruction-popup actions. initViews binds the views, initEvents
 * wires the three click listeners, and loadData sets the title texts and starts the request.
 * initEvents and loadData both use bound views, so binding must come first. getHttp parses each
 * reply twice: once as a JSONObject to check the status, and again with Gson into
 * MoneyRewardEntity to read the two amounts.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.IsBindWXEntity;
import com.ralsaza.adoor.thefirstdoor.entity.MoneyRewardEntity;
import com.ralsaza.adoor.thefirstdoor.pop.PopWeireward;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的赏金
 */
public class MoneyRewardActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.release)
    Button mRelease;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.reword_num)
    TextView mRewordNum;
    @Bind(R.id.reword_ablenum)
    TextView mRewordAblenum;

    /**
     * A new popup is created on each click of the release button, so this holds only the latest
     * one.
     */
    PopWeireward mPopWeireward;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_moenyreward;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
        mMainTitle.setText("我的赏金");
        mRText.setText("领取记录");

        // The two amount views keep their layout text until the reply callback fills them.
        getHttp();
    }


    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvents() {
        mRelease.setOnClickListener(this);

        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoneyRewardActivity.this, RecodeCashActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initVariables() {

    }


    private void getHttp() {
        // The path goes to the inherited getData with this callback. An error is only logged, so a
        // network failure shows the user nothing.
        getData("1043/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1043/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1043/android", response);

                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only status "100000" counts as success, and any other status shows the
                    // server's msg text as a toast. getString throws when the status or msg key is
                    // absent, and that is caught below.
                    if (dataJson.getString("status").equals("100000")) {
                        // Gson re-parses the whole response string. A success reply without a data
                        // object takes the else branch and shows the empty-data toast.
                        MoneyRewardEntity moneyRewardEntity = new Gson().fromJson(response, MoneyRewardEntity.class);
                        if (moneyRewardEntity.getData() != null) {
                            // String.valueOf gives the text form of whatever the getters return,
                            // for example 12 becomes "12".
                            mRewordNum.setText(String.valueOf(moneyRewardEntity.getData().getCurrent_silver()));
                            mRewordAblenum.setText(String.valueOf(moneyRewardEntity.getData().getCurrent_withdraw()));
                        } else {
                            ToastMessage.showToast(MoneyRewardActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(MoneyRewardActivity.this, dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    // The broad catch also takes Gson parse errors, so a malformed reply leaves
                    // the amounts unchanged and shows no toast.
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the release button uses this listener. The back image and records text have their
        // own anonymous listeners.
        switch (v.getId()) {
            case R.id.release:
                mPopWeireward = new PopWeireward(this, getWindow());
                // The content is set after showPopupWindow, so the text changes on a popup that is
                // already showing.
                mPopWeireward.showPopupWindow();
                mPopWeireward.setContent("微信搜索关注\"一扇门直播\"公众号领取红包");
                break;
        }
    }


    // 判断是否绑定微信
    private void isBindWX() {
        // Asks the server whether WeChat is bound, then opens CashActivity if it is and
        // BindWXActivity if not. A non-success status or a network error leads nowhere.
        getData("1148/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString does not throw on a missing status key, unlike getString in
                    // getHttp, so such a reply is simply skipped.
                    if (jsonObject.optString("status").equals("100000")) {

                        IsBindWXEntity entity = new Gson().fromJson(response, IsBindWXEntity.class);
                        boolean isBind = entity.data.is_bind_wx;                //微信是否绑定

                        if (isBind) {
                            openActivity(CashActivity.class);
                        } else {
                            openActivity(BindWXActivity.class);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
