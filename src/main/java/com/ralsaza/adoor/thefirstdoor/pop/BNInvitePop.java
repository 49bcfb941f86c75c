/*
 * Shows an invitation as a dialog-style activity. The static starters pack a broker's avatar,
 * nickname, sex, project, house type, rank and ids into intent extras; loadData and initViews
 * render them, and initEvents wires the two buttons. Each button ends in a POST through getData.
 * On status "100000" the activity opens WaitingLiveactivity with the same extras and finishes; on
 * any other status it shows the server's msg. Handlers reread getIntent rather than keeping the
 * values in fields.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jakewharton.rxbinding.view.RxView;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.WaitingLiveactivity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.InviteBrokerParam;
import com.ralsaza.adoor.thefirstdoor.entity.CustomerRespondEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogActivity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;

import org.json.JSONObject;

import rx.functions.Action1;

public class BNInvitePop extends BaseDialogActivity {

    /**
     * These fields are left package-private so the generated BNInvitePop$$ViewBinder can assign
     * them, and they stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.ivItemPortrait3)
    CircleImageView mIvItemPortrait3;
    @Bind(R.id.nickname)
    TextView mNickname;
    @Bind(R.id.sex)
    ImageView mSex;
    @Bind(R.id.progress_name)
    TextView mProgressName;
    @Bind(R.id.answer_live)
    TextView mAnswerLive;
    @Bind(R.id.refuse_live)
    TextView mRefuseLive;
    @Bind(R.id.invite_ll)
    AutoLinearLayout mInviteLl;
    @Bind(R.id.ivItemPortrait1)
    CircleImageView mIvItemPortrait1;
    @Bind(R.id.ivItemPortrait2)
    CircleImageView mIvItemPortrait2;
    private CustomerRespondEntity customerRespondEntity;
    /**
     * Filled by respond from the "type" extra; it becomes null when the activity was started
     * without that extra.
     */
    String type = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bninviting;
    }

    /**
     * Shorthand that always passes isShowLive as true, so the refuse button stays visible.
     */
    public static void onStartAction(Context activity, String avatar, String nickname,
                                     String sex, String project_name, String housetype, int rank, int invite_house_waiting_id, int broker_id) {
        onStartAction(activity, avatar, nickname, sex, project_name, housetype, rank, invite_house_waiting_id, broker_id, true);
    }

    /**
     * Adds no "type" extra, so respond reads null for it later.
     */
    public static void onStartAction(Context activity, String avatar, String nickname,
                                     String sex, String project_name, String housetype, int rank,
                                     int invite_house_waiting_id, int broker_id, boolean isShowLive) {
        Intent mIntent = new Intent(activity, BNInvitePop.class);
        mIntent.putExtra("avatar", avatar);
        mIntent.putExtra("nickname", nickname);
        mIntent.putExtra("sex", sex);
        mIntent.putExtra("project_name", project_name);
        mIntent.putExtra("housetype", housetype);
        mIntent.putExtra("rank", rank);
        mIntent.putExtra("invite_house_waiting_id", invite_house_waiting_id);
        mIntent.putExtra("broker_id", broker_id);
        mIntent.putExtra("is_show_live", isShowLive);
        activity.startActivity(mIntent);
    }

    /**
     * Same extras as the overload above plus "type", which respond sends as param.type unless
     * TextUtil.isEmpty reports it empty.
     */
    public static void onStartAction(Context activity, String avatar, String nickname,
                                     String sex, String project_name, String housetype, int rank,
                                     int invite_house_waiting_id, int broker_id, boolean isShowLive, String type) {
        Intent mIntent = new Intent(activity, BNInvitePop.class);
        mIntent.putExtra("avatar", avatar);
        mIntent.putExtra("nickname", nickname);
        mIntent.putExtra("sex", sex);
        mIntent.putExtra("project_name", project_name);
        mIntent.putExtra("housetype", housetype);
        mIntent.putExtra("rank", rank);
        mIntent.putExtra("invite_house_waiting_id", invite_house_waiting_id);
        mIntent.putExtra("broker_id", broker_id);
        mIntent.putExtra("is_show_live", isShowLive);
        mIntent.putExtra("type", type);
        activity.startActivity(mIntent);
    }

    @Override
    protected void loadData() {
        // The same avatar URL is loaded three times: portrait1 gets blur radius 25, portrait2 gets
        // radius 15, and portrait3 gets the plain image.
        Glide.with(this).load(getIntent().getStringExtra("avatar")).
                bitmapTransform(new BlurTransformation(this, 25), new CenterCrop(this)).into(mIvItemPortrait1);
        Glide.with(this).load(getIntent().getStringExtra("avatar")).
                bitmapTransform(new BlurTransformation(this, 15), new CenterCrop(this)).into(mIvItemPortrait2);
        Glide.with(this).load(getIntent().getStringExtra("avatar"))
                .into(mIvItemPortrait3);
        mNickname.setText(getIntent().getStringExtra("nickname"));
        Rank.getInstance().sexselect(getIntent().getStringExtra("sex"), mSex);
        // A missing extra shows as the text "null" through string concatenation; for example,
        // project_name "Park" and housetype "3B" display as "Park 3B".
        mProgressName.setText(getIntent().getStringExtra("project_name") + " " + getIntent().getStringExtra("housetype"));

    }

    @Override
    protected void initViews() {

        // Defaults to true when the extra is absent, so the refuse button hides only when a
        // starter passed false explicitly.
        boolean isShowLive = getIntent().getBooleanExtra("is_show_live", true);

        if (isShowLive) {
            mRefuseLive.setVisibility(View.VISIBLE);
        } else {
            mRefuseLive.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        // The answer button calls respond without throttling, so each tap sends its own request.
        mAnswerLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respond(getIntent().getIntExtra("broker_id", 0));
            }
        });

        // throttleFirst forwards the first tap and drops any further taps for the next 500 ms.
        RxView.clicks(mRefuseLive).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                respond(getIntent().getIntExtra("broker_id", 0));
            }
        });

        // 拒绝连麦
        RxView.clicks(mRefuseLive).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The int id is turned into a String, and a missing extra becomes "0".
                inviteBroker(getIntent().getIntExtra("invite_house_waiting_id", 0) + "");
            }
        });
    }


    @Override
    protected void initVariables() {


    }

    /**
     * 拒绝连麦
     *
     * @param waiting_id
     */
    private void inviteBroker(String waiting_id) {
        InviteBrokerParam param = new InviteBrokerParam();
        param.invite_house_waiting_id = waiting_id;
        // Posts the waiting id to 1087/android through getData. A network error is only logged, so
        // the user sees no message in that case.
        getData("1087/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1087/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("1087/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // getString throws when "status" or "msg" is absent, and that exception ends
                    // in the catch below, which shows a generic failure toast.
                    if (dataJson.getString("status").equals("100000")) {
                        // On success the next screen receives the broker's extras, the waiting id
                        // again as a String, the literal "broker" and an empty final argument;
                        // finish then closes this dialog.
                        WaitingLiveactivity.actionStart(BNInvitePop.this, getIntent().getIntExtra("broker_id", 0), getIntent().getStringExtra("nickname"),
                                getIntent().getStringExtra("avatar"), getIntent().getIntExtra("rank", 0), getIntent().getIntExtra("invite_house_waiting_id", 0) + "",
                                "broker", getIntent().getStringExtra("housetype"), getIntent().getStringExtra("project_name"), getIntent().getStringExtra("sex"), "");

                        finish();
                    } else {
                        // Any status other than "100000" shows the server's msg text unchanged.
                        ToastMessage.showToast(BNInvitePop.this, dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastMessage.showToast(BNInvitePop.this, "请求失败");
                }
            }
        });
    }

    /**
     * 跟经纪人连麦
     */
    private void respond(int broker_id) {
        // The extra is read again on each call, and the field keeps the latest value.
        type = getIntent().getStringExtra("type");
        InviteBrokerParam param = new InviteBrokerParam();
        // The id is sent as a String: 42 becomes "42", and a missing extra becomes "0".
        param.invite_house_waiting_id = getIntent().getIntExtra("invite_house_waiting_id", 0) + "";

        // When TextUtil.isEmpty reports the type empty, the request uses "1"; otherwise the
        // caller's value, say "2", is sent unchanged.
        if (TextUtil.isEmpty(type)) {
            param.type = "1";
        } else {
            param.type = type;
        }
        // Posts to 2065/android through getData. As in inviteBroker, errors are only logged.
        getData("2065/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("2065/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("2065/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        // Differs from inviteBroker's success path only in the final argument,
                        // which is "lianmai" instead of an empty string.
                        WaitingLiveactivity.actionStart(BNInvitePop.this, getIntent().getIntExtra("broker_id", 0), getIntent().getStringExtra("nickname"),
                                getIntent().getStringExtra("avatar"), getIntent().getIntExtra("rank", 0), getIntent().getIntExtra("invite_house_waiting_id", 0) + "",
                                "broker", getIntent().getStringExtra("housetype"), getIntent().getStringExtra("project_name"), getIntent().getStringExtra("sex"), "lianmai");

                        finish();
                    } else {
                        ToastMessage.showToast(BNInvitePop.this, dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    // Malformed JSON or a missing "status" or "msg" key lands here and shows the
                    // generic failure toast.
                    e.printStackTrace();
                    ToastMessage.showToast(BNInvitePop.this, "请求失败");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind needs the layout already attached, because every bound view is required and a
        // missing one makes bind throw.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
