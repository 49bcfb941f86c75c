/*
 * Shows a dialog-style screen for one red packet, identified by an id carried in the launching
 * intent. On load it requests the appuser profile attached to that id and, when the response has
 * the success status, fills the avatar, level badge, nickname and sex icon. Separately, it
 * switches between an amount view and a snatched-over view according to a boolean intent extra.
 * Click handlers pass the id on to another screen, open the wallet screen, or close this one.
 * Apart from the response, the extras set in actionStart are the screen's only input.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.RedPacketMangerActivity;
import com.ralsaza.adoor.thefirstdoor.entity.GainRedPacketEntity;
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

public class BNGetRedPacketAct extends BaseDialogActivity {

    @Bind(R.id.redpacket_tv)
    TextView mRedpacketTv;
    @Bind(R.id.redpacket_num)
    TextView mRedpacketNum;
    @Bind(R.id.share_content)
    AutoLinearLayout mShareContent;
    @Bind(R.id.ivItemPortrait3)
    CircleImageView mIvItemPortrait3;
    @Bind(R.id.rank3)
    ImageView mRank3;
    @Bind(R.id.info3)
    RelativeLayout mInfo3;
    @Bind(R.id.redpacket_name)
    TextView mRedpacketName;
    @Bind(R.id.redpacket_sex)
    ImageView mRedpacketSex;
    @Bind(R.id.titel_name)
    TextView mTitelName;
    @Bind(R.id.redpacker_down_s)
    ImageView mRedpackerDownS;
    @Bind(R.id.my_wallet)
    AutoLinearLayout mMyWallet;
    @Bind(R.id.look_other)
    AutoLinearLayout mLookOther;
    @Bind(R.id.button_ll)
    AutoLinearLayout mButtonLl;
    @Bind(R.id.close_redpager)
    ImageView mCloseRedpager;
    @Bind(R.id.RedPacket_ll)
    AutoRelativeLayout mRedPacketLl;
    @Bind(R.id.getred_packetll)
    AutoRelativeLayout mGetredPacketll;
    @Bind(R.id.getred_packettitle)
    TextView mGetredPackettitle;
    @Bind(R.id.snatche_over)
    TextView mSnatcheOver;

    private int red_packet_id;

    /**
     * Both the id and the amount travel as strings, while Snatche_over is a boolean read back with
     * getBooleanExtra. For example, actionStart(a, "17", "0.50", false) opens the amount view
     * showing "0.50".
     */
    public static void actionStart(Activity context, String red_packet_id, String num, boolean Snatche_over) {
        Intent intent = new Intent(context, BNGetRedPacketAct.class);
        intent.putExtra("red_packet_id", red_packet_id);
        intent.putExtra("num", num);
        intent.putExtra("Snatche_over", Snatche_over);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.actvity_getredpacket;
    }

    /**
     * getData fills the profile views only from its response callback, while showData works purely
     * from intent extras. The two touch disjoint sets of views, so their order here does not
     * matter.
     */
    @Override
    protected void loadData() {
        getData();
        showData();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
        mLookOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The red_packet_id string received in the intent is forwarded unchanged, so the
                // other screen sees exactly what the caller passed.
                BNRedPacketLookOtherAct.actionStart(BNGetRedPacketAct.this, getIntent().getStringExtra("red_packet_id"));
            }
        });

        mCloseRedpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mMyWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openActivity(RedPacketMangerActivity.class);
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    private void getRedpacketData() {
        getData("2041/android", getIntent().getStringExtra("red_packet_id"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("Urls.GERREDPACKET", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("Urls.GERREDPACKET", response.toString());
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        GainRedPacketEntity entity = new Gson().fromJson(response, GainRedPacketEntity.class);
                    } else {
                        mGetredPacketll.setVisibility(View.GONE);
                        ToastMessage.showToast(BNGetRedPacketAct.this, dataJson.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    private void showData() {
        // The default is true, so an intent without a Snatche_over extra shows the snatched-over
        // text rather than an amount.
        if (getIntent().getBooleanExtra("Snatche_over", true)) {
            mGetredPacketll.setVisibility(View.GONE);
            mGetredPackettitle.setVisibility(View.GONE);
            mSnatcheOver.setVisibility(View.VISIBLE);

        } else {
            // The amount is shown exactly as passed, with no formatting or unit added here.
            mRedpacketNum.setText(getIntent().getStringExtra("num"));
            mGetredPacketll.setVisibility(View.VISIBLE);
            mGetredPackettitle.setVisibility(View.VISIBLE);
            mSnatcheOver.setVisibility(View.GONE);
        }
    }

    private void getData() {
        // Requests the profile from 1190/android using the intent's id. A failure is only logged,
        // which leaves the profile views as the layout defines them.
        getData("1190/android", getIntent().getStringExtra("red_packet_id"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("Urls.REDPACKET_INFO", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("Urls.REDPACKET_INFO", response.toString());
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(response);
                    // Only the exact status string 100000 counts as success. getString throws
                    // JSONException when status is missing; the catch below turns that into a
                    // stack trace with no visible change.
                    if (dataJson.getString("status").equals("100000")) {
                        // Gson parses the whole response a second time into RedPacketData,
                        // separately from the JSONObject that was used only for the status check.
                        RedPacketData entity = new Gson().fromJson(response, RedPacketData.class);
                        show_head(entity);
                    } else {
                        // Any other status shows the response's msg text as a toast. A missing msg
                        // also throws into the catch, so then no toast appears.
                        ToastMessage.showToast(BNGetRedPacketAct.this, dataJson.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fills the four profile views from one appuser object: Glide loads the avatar URL into the
     * circular view, and Rank's shared instance sets the badge image for the level.
     */
    private void show_head(RedPacketData entity) {
        Glide.with(BNGetRedPacketAct.this).load(entity.getData().getAppuser().getAvatar()).into(mIvItemPortrait3);
        Rank.getInstance().selectRank(entity.getData().getAppuser().getLevel(), mRank3);
        mRedpacketName.setText(entity.getData().getAppuser().getNickname());
        // Comparing from the literal means a null sex does not throw; null and every value other
        // than male get the bn_woman image.
        if ("male".equals(entity.getData().getAppuser().getSex())) {
            Glide.with(BNGetRedPacketAct.this).load(R.mipmap.bn_man).into(mRedpacketSex);
        } else {
            Glide.with(BNGetRedPacketAct.this).load(R.mipmap.bn_woman).into(mRedpacketSex);
        }
    }
}
