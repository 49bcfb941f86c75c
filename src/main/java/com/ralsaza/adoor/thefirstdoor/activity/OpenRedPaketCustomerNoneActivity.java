/*
 * Shows one red packet's detail for the anchor: the sender's avatar, name and description, the
 * claimed versus total count, and a list of entries. onCreate inflates the layout, binds the
 * widgets, posts one request for the packet id from the launching intent, and makes the close view
 * finish the activity. When the reply's status matches, the body is parsed with Gson. The list
 * adapter is then built from all data entries, and the header is filled from the first entry only.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.OpenRedPacketAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RedPacketStateParam;
import com.ralsaza.adoor.thefirstdoor.entity.OpenRedCustomerEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

//主播红包详情页
public class OpenRedPaketCustomerNoneActivity extends Activity {


    @Bind(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;//头像
    @Bind(R.id.rank)
    ImageView mRank;//等级
    @Bind(R.id.tv_money_sender)
    TextView mTvMoneySender;//发送者
    @Bind(R.id.tv_money_amount)
    TextView mTvMoneyAmount;//红包描述
    @Bind(R.id.tv_money)
    TextView mTvMoney;//红包个数
    @Bind(R.id.people_show)
    ListView mPeopleShow;//用户列表
    /**
     * Starts empty and is replaced by the parsed data; nothing reads it before the response
     * arrives.
     */
    private List<OpenRedCustomerEntity.DataBean> mDataBeen = new ArrayList<>();
    OpenRedCustomerEntity openRedCustomerEntity;//红包实例类
    private OpenRedPacketAdapter mOpenRedPacketAdapter;//红包列表
    @Bind(R.id.finsh)
    View mFinsh;//关闭

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_red_packet_anchor);
        // Must come after setContentView so the ids are found in this layout. Must come before
        // initEven, which dereferences mFinsh right away.
        ButterKnife.bind(this);
        initData();
        initEven();

    }

    private void initData() {
        getHtttp();

    }

    private void initEven() {
        //关闭页面
        mFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //访问红包详情
    private void getHtttp() {
        //接口中json类
        RedPacketStateParam mRedPacketParam = new RedPacketStateParam();
        // The id defaults to 0 when the intent carries no red_packet_id extra.
        mRedPacketParam.setRed_packet_id(getIntent().getIntExtra("red_packet_id", 0));
        // Same endpoint and fields as the fan detail page: the version code and packet data go as
        // form fields, and the saved app_token goes as a Bearer Authorization header.
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(OpenRedPaketCustomerNoneActivity.this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(OpenRedPaketCustomerNoneActivity.this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1191/android")
                .addParams("data", mRedPacketParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, leaving the layout's default texts in place.
                        Log.i("1191/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1191/android", response);
                        try {
                            final JSONObject dataJson = new JSONObject(response);
                            // The status is compared as a string, so a numeric 100000 in the JSON
                            // also matches because getString coerces it. Any other value shows the
                            // msg field as a toast.
                            if (dataJson.getString("status").equals("100000")) {
                                openRedCustomerEntity = new Gson().fromJson(response, OpenRedCustomerEntity.class);
                                mDataBeen = openRedCustomerEntity.getData();//所有数据
                                //红包设置适配器
                                mOpenRedPacketAdapter = new OpenRedPacketAdapter(OpenRedPaketCustomerNoneActivity.this, mDataBeen);
                                // With an empty data array the adapter is still set, but showData
                                // then throws on get(0) and leaves the header untouched. The
                                // exception is printed by the catch below.
                                mPeopleShow.setAdapter(mOpenRedPacketAdapter);
                                //布局设置
                                showData(openRedCustomerEntity);
                            } else {
                                ToastMessage.showToast(OpenRedPaketCustomerNoneActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            // Covers JSON errors, a missing status or msg key, and failures inside
                            // showData; none of these are shown to the user.
                            e.printStackTrace();
                        }


                    }
                });

    }

    //主播红包布局
    private void showData(OpenRedCustomerEntity openRedCustomerEntity) {
        //头像
        Glide.with(OpenRedPaketCustomerNoneActivity.this).load(openRedCustomerEntity.getData().get(0).getAppuser().getAvatar()).into(mIvItemPortrait);
        //发送着昵称
        mTvMoneySender.setText(openRedCustomerEntity.getData().get(0).getAppuser().getNickname() + "的红包");
        //红包描述
        mTvMoneyAmount.setText(openRedCustomerEntity.getData().get(0).getDescribe());
        //红包领取状态
        mTvMoney.setText("已领取" + openRedCustomerEntity.getData().get(0).getPackets_got_number() + "/" + openRedCustomerEntity.getData().get(0).getPackets_number());
    }


}
