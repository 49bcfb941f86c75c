/*
 * Offers the user a live broadcast to join and, if they accept, opens it. onStartAction puts a
 * record id, a broker name and a project name into the Intent. initVariables reads them back,
 * fills in the two title lines and keeps the record id for the come_live button. Pressing that
 * button sends request 1106/android; on a success status with data it opens BN_PlayActivity and
 * closes the popup. The later button, the close image and the background each just close it.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CustomerRespondEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogActivity;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;
import java.util.ArrayList;

public class InviteIsLivePop extends BaseDialogActivity {

    @Bind(R.id.finsh_iv)
    ImageView mFinshIv;
    @Bind(R.id.invite_name_titile)
    TextView mInviteNameTitile;
    @Bind(R.id.invite_project_titile)
    TextView mInviteProjectTitile;
    @Bind(R.id.later_invite)
    Button mLaterInvite;
    @Bind(R.id.come_live)
    Button mComeLive;
    @Bind(R.id.invitelive_bg)
    AutoRelativeLayout mInviteliveBg;
    private CustomerRespondEntity customerRespondEntity;
    private String mBrokerName;
    private String mProjectName;
    /**
     * Record id read from the live_record_id extra in initVariables; it is the only request
     * parameter sent when come_live is pressed.
     */
    private String mLiveRecordId;

    @Override
    protected int getContentViewId() {
        return R.layout.invite_is_live_pop;
    }

    /**
     * The value passed as avatar is stored under live_record_id, so callers must pass the live
     * record id in that position. nickname is stored as broker_name.
     */
    public static void onStartAction(Activity context, String avatar, String nickname, String project_name) {
        Intent mIntent = new Intent(context, InviteIsLivePop.class);
        mIntent.putExtra("live_record_id", avatar);
        mIntent.putExtra("broker_name", nickname);
        mIntent.putExtra("project_name", project_name);
        context.startActivity(mIntent);
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        mLaterInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFinshIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the background layout also closes the popup, the same as the later button and
        // the close image.
        mInviteliveBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Joining does not close the popup at once; it closes only after a successful response has
        // started the player.
        mComeLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getComeLive(mLiveRecordId);
            }
        });
    }

    @Override
    protected void initVariables() {
        // Writes into bound views, so it depends on binding having happened before this call. A
        // missing extra appears as "null" in the text, because string concatenation prints null
        // that way.
        mLiveRecordId = getIntent().getStringExtra("live_record_id");
        mProjectName = getIntent().getStringExtra("project_name");
        mBrokerName = getIntent().getStringExtra("broker_name");
        mInviteNameTitile.setText("经纪人：" + mBrokerName);
        mInviteProjectTitile.setText("正在直播「" + mProjectName + "」");
    }

    /**
     * Same request and parsing as ForesShowPop.getComeLive, except that this popup finishes itself
     * right after starting the player.
     */
    private void getComeLive(final String record_id) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);

        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1106/android", e.toString());
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1106/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    // Any status other than "100000" shows the server's msg and keeps the popup
                    // open, so come_live can be pressed again.
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            // A null child stream id is swapped for an empty ArrayList; otherwise
                            // both launches pass identical arguments.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                BN_PlayActivity.actionStart(InviteIsLivePop.this, comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        comeLiveEntity.getData().getChild_stream_id(), "", ""
                                        , comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getAvatar(),
                                        comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(),
                                        comeLiveEntity.getData().getExtern_stream_id());
                                // The popup closes only on this success path. Null data, a
                                // non-success status or an exception all leave it open.
                                finish();
                            } else {
                                BN_PlayActivity.actionStart(InviteIsLivePop.this, comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        new ArrayList<String>(), "", ""
                                        , comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getAvatar(),
                                        comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(),
                                        comeLiveEntity.getData().getExtern_stream_id());
                                finish();
                            }
                        } else {
                            ToastMessage.showToast(InviteIsLivePop.this, "数据为空");

                        }
                    } else {
                        ToastMessage.showToast(InviteIsLivePop.this, dataJson.getString("msg"));

                    }

                } catch (Exception e) {
                    // Parse failures, and any exception thrown while starting the player, are
                    // printed and reported with a generic toast.
                    e.printStackTrace();
                    ToastMessage.showToast(InviteIsLivePop.this, "数据异常");
                }
            }
        });
    }
}
