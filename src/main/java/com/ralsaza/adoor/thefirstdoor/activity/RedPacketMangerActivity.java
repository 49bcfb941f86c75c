/*
 * Shows the user's red packet balance and real-name verification state, with links to a detail
 * list, the ID card screen and a help page. loadData sets up the top bar and calls getData, which
 * requests "1325/android" and passes a successful reply to showView. The real name and ID number
 * come from showView when the server says the user is verified, or from an IDCardVerifyBean posted
 * on EventBus. The ID card click listener reads those two values. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, so events are delivered only while it exists.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.MyRedPacketEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.IDCardVerifyBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.IDcardInviadActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包管理页面
 */

public class RedPacketMangerActivity extends BaseActivity {


    String account;
    //顶部
    @Bind(R.id.ivTopBarLeft)
    ImageView mIvTopBarLeft;
    @Bind(R.id.tvAddress)
    TextView mTvAddress;
    @Bind(R.id.tvTopBarTitle)
    TextView mTvTopBarTitle;
    @Bind(R.id.imageTopRight)
    ImageView mImageTopRight;
    @Bind(R.id.tvTopBarRightText)
    TextView mTvTopBarRightText;
    @Bind(R.id.llTopBarRight)
    LinearLayout mLlTopBarRight;
    @Bind(R.id.title)
    RelativeLayout mTitle;
    private IDCardVerifyBean mVerifyBean;
    /**
     * Holds the most recently parsed reply with status "100000"; stays null until one arrives.
     */
    MyRedPacketEntity mMyRedPacketEntity;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    //实名认证
    @Bind(R.id.image_develpter_up)
    CheckBox mImageDevelpterUp;
    @Bind(R.id.tv_verify_status)
    TextView mTvVerifyStatus;

    @Bind(R.id.linear_idcard)
    LinearLayout mLinearIdcard;
    @Bind(R.id.linear_problem)
    LinearLayout mLinearProblem;
    @Bind(R.id.text_rule)
    TextView mTextRule;
    //保存数据的
    String idcard_img_positive;
    String idcard_img_negative;
    /**
     * Set either by showView for a verified account or by onEventMainThread; an empty value keeps
     * it from being passed to the ID card screen.
     */
    private String mRealName;
    private String mIdentityCard;
    @Bind(R.id.tvTopBarRightTexts)
    TextView tvTopBarRightTexts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_manger);
        ButterKnife.bind(this);
        // Registration comes after the views are bound, because an event handler writes to
        // mTvVerifyStatus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls a method with this name on the main thread for each posted IDCardVerifyBean,
     * so setting view text here is allowed. A null bean changes nothing; otherwise the status text
     * changes and the stored name and number are replaced, but the checkbox visibility is left as
     * it was.
     */
    public void onEventMainThread(IDCardVerifyBean bean) {
        if (bean != null) {
            IDCardVerifyBean.ResultBean resultBean = bean.getResult();
            String realName = resultBean.getRealName();
            String cardNo = resultBean.getCardNo();
            mTvVerifyStatus.setText("已认证");
            mRealName = realName;
            mIdentityCard = cardNo;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_red_packet_manger;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
        // 设置页面标题
        mTvTopBarTitle.setText("红包");
        // 底部线
        mTextRule.getPaint().setFlags(mTextRule.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTopBarRightTexts.setVisibility(View.VISIBLE);
        tvTopBarRightTexts.setText("明细");
        tvTopBarRightTexts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RedPacketMangerActivity.this, RedDetsilActivity.class);
                startActivity(intent);
            }
        });
        // Starts the request only after the top bar is set up, so a fast reply finds the views
        // ready.
        getData();
    }

    @Override
    protected void initViews() {

        mLinearIdcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RedPacketMangerActivity.this, IDcardInviadActivity.class);
                // Both values must be non-empty to be sent; if either is missing the ID card
                // screen opens with no extras at all.
                if (!TextUtils.isEmpty(mRealName) && !TextUtils.isEmpty(mIdentityCard)) {
                    intent.putExtra("real_name", mRealName);
                    intent.putExtra("identity_num", mIdentityCard);
                }
                startActivity(intent);
            }
        });
        mLinearProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置点击界面传递到下一个界面的数据
                Bundle bundle = new Bundle();
                bundle.putString("type", "calculatetax");
                openActivity(MyAgreeActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initEvents() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The checkbox is reset to unchecked each time the screen comes back to the front.
        mImageDevelpterUp.setChecked(false);
    }

    //获取基础数据
    public void getData() {
        // Uses the getData(path, callback) helper inherited from BaseActivity with the
        // "1325/android" path.
        getData("1325/android", new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(RedPacketMangerActivity.this, "数据加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1325/android", "response received");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Any other status is ignored without a message. Only JSONException is caught
                    // here, so a bad status field is printed and the screen keeps its old values.
                    if (status.equals("100000")) {
                        mMyRedPacketEntity = new Gson().fromJson(response, MyRedPacketEntity.class);
                        showView(mMyRedPacketEntity.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Takes the data part of a successful reply and updates the balance and verification views.
     */
    public void showView(MyRedPacketEntity.DataBean dataBean) {
        // Joining with the empty string gives setText a String whatever type getAccount returns.
        mTvNum.setText("" + dataBean.getAccount());
        boolean status = dataBean.isIdentity_verify_status();
        // Verified hides the checkbox and stores the server's name and card number. Unverified
        // shows the checkbox and keeps any name and number already stored, for example from an
        // earlier event.
        if (status) {
            mImageDevelpterUp.setVisibility(View.GONE);
            mTvVerifyStatus.setText("已认证");
            mRealName = dataBean.getRealname();
            mIdentityCard = dataBean.getIdentity_card();

        } else {
            mImageDevelpterUp.setVisibility(View.VISIBLE);
            mTvVerifyStatus.setText("未认证");
        }
    }
}
