/*
 * Shows a dialog-style summary of one red packet: the appuser profile at the top and, below it, a
 * list of records plus broker and client totals. loadData starts two requests keyed by the same
 * red_packet_id intent extra. One request fills the profile views; the other builds the list
 * adapter and the two total lines. Because they touch different views, their responses can be
 * applied in either order. Tapping the close icon or the outer layout ends the screen.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.RedPacketBrokerLookEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RedPacketData;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BNRedPacketBrokerLookAct extends BaseDialogActivity {

    @Bind(R.id.show_list)
    ListView mShowList;
    @Bind(R.id.share_content)
    AutoLinearLayout mShareContent;
    @Bind(R.id.ivItemPortrait3)
    CircleImageView mIvItemPortrait3;
    @Bind(R.id.rank3)
    ImageView mRank3;
    @Bind(R.id.info3)
    AutoRelativeLayout mInfo3;
    @Bind(R.id.redpacket_name)
    TextView mRedpacketName;
    @Bind(R.id.redpacket_sex)
    ImageView mRedpacketSex;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.close_redpager)
    ImageView mCloseRedpager;
    @Bind(R.id.RedPacket_ll)
    AutoRelativeLayout mRedPacketLl;
    @Bind(R.id.broker_redpacket)
    TextView mBrokerRedpacket;
    @Bind(R.id.customer_redpacket)
    TextView mCustomerRedpacket;


    /**
     * Each successful records response replaces this with a new adapter built from that response's
     * record list.
     */
    RedPacketBrokerLookAdapter mRedPacketBrokerLookAdapter;

    /**
     * Carries only the packet id, as a string; both requests read it back from the intent.
     */
    public static void actionStart(Activity context, String red_packet_id) {
        Intent intent = new Intent(context, BNRedPacketBrokerLookAct.class);
        intent.putExtra("red_packet_id", red_packet_id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_redpacketbrokerlook;
    }

    @Override
    protected void loadData() {
        getHeadData();
        getData();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
        mCloseRedpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRedPacketLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * 获取红包数据
     */
    private void getData() {
        // Fetches records and totals from 2043/android. A failure is only logged, leaving the list
        // without an adapter and the total lines as the layout defines them.
        getData("2043/android", getIntent().getStringExtra("red_packet_id"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("REDPACKETBROKERLOOK", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("REDPACKETBROKERLOOK", response.toString());
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(response);
                    // Uses the same success test as the profile request: only status 100000
                    // proceeds, and a missing status key ends in the JSONException catch.
                    if (dataJson.getString("status").equals("100000")) {
                        RedPacketBrokerLookEntity entity = new Gson().fromJson(response, RedPacketBrokerLookEntity.class);
                        showData(entity);

                    } else {
                        ToastMessage.showToast(BNRedPacketBrokerLookAct.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void showData(RedPacketBrokerLookEntity entity) {
        // getRecord() is handed straight to the adapter, which supplies the list rows from it.
        mRedPacketBrokerLookAdapter = new RedPacketBrokerLookAdapter(BNRedPacketBrokerLookAct.this, entity.getData().getRecord());
        mShowList.setAdapter(mRedPacketBrokerLookAdapter);
        // Each total line is written only when its part exists, so a missing broker or client
        // keeps that TextView's layout text. For example, a broker with 5 packets, 10 total and 2
        // remaining produces "经纪人：5个红包共10元，剩余2个".
        if (entity.getData().getBroker() != null) {
            mBrokerRedpacket.setText("经纪人：" + entity.getData().getBroker().getPackets_number() + "个红包共" + entity.getData().getBroker().getAccount_number() + "元，剩余" + entity.getData().getBroker().getPackets_rest_number() + "个");
        }
        if (entity.getData().getClient() != null) {
            mCustomerRedpacket.setText("客户：" + entity.getData().getClient().getPackets_number() + "个红包共" + entity.getData().getClient().getAccount_number() + "元，剩余" + entity.getData().getClient().getPackets_rest_number() + "个");
        }

    }

    /**
     * 获取头像的数据
     */
    private void getHeadData() {
        // Requests the profile from 1190/android, the same path BNGetRedPacketAct uses; errors
        // here are ignored without logging.
        getData("1190/android", getIntent().getStringExtra("red_packet_id"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        RedPacketData entity = new Gson().fromJson(response, RedPacketData.class);
                        // Both levels are checked before show_head, so a success response without
                        // data or without an appuser leaves the profile views untouched.
                        if (entity.getData() != null)
                            if (entity.getData().getAppuser() != null)
                                show_head(entity);
                    } else {
                        ToastMessage.showToast(BNRedPacketBrokerLookAct.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Any exception while filling the profile views is caught and dropped. Views set before the
     * failing call keep their new content, and the rest keep what they had.
     */
    private void show_head(RedPacketData entity) {
        try {
            Glide.with(MyApplication.mContext).load(entity.getData().getAppuser().getAvatar()).into(mIvItemPortrait3);
            Rank.getInstance().selectRank(entity.getData().getAppuser().getLevel(), mRank3);
            mRedpacketName.setText(entity.getData().getAppuser().getNickname());
            // As in BNGetRedPacketAct, a null sex or any value other than male selects the
            // bn_woman image.
            if ("male".equals(entity.getData().getAppuser().getSex())) {
                Glide.with(this).load(R.mipmap.bn_man).into(mRedpacketSex);
            } else {
                Glide.with(this).load(R.mipmap.bn_woman).into(mRedpacketSex);
            }
        } catch (Exception e) {

        }

    }

}
