/*
 * Shows a reminder dialog about a scheduled live broadcast and acts on the user's answer.
 * actionStart puts a type, a house name and optionally a live trailer id into the Intent.
 * initViews reads type to fill in and show one of two panels, and onClick reads type again to
 * decide what the confirm button does. Confirming can send the trailer id through request
 * 2058/android, broadcast foresshowpop:close_live and close, or, for the customer type, request
 * the live room through 1106/android and open BN_PlayActivity. Every cancel button just closes the
 * dialog.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ForesShowPopParams;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogActivity;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;
import java.util.ArrayList;

public class ForesShowPop extends BaseDialogActivity implements View.OnClickListener {

    /**
     * Views of the first panel (mForesshow and its children), used by the present, other and
     * customer types. ForesShowPop$$ViewBinder binds them and requires each id to be in the
     * layout.
     */
    @Bind(R.id.content_title)
    TextView mContentTitle;
    @Bind(R.id.cancel)
    Button mCancel;
    @Bind(R.id.sure)
    Button mSure;
    @Bind(R.id.activity_fores_show_pop)
    RelativeLayout mActivityForesShowPop;
    @Bind(R.id.foresshow)
    AutoLinearLayout mForesshow;
    /**
     * Views of the second panel, used by the present_twenty and other_twenty types; it adds a time
     * line, mTimeTwenty.
     */
    @Bind(R.id.content_title_twenty)
    TextView mContentTitleTwenty;
    @Bind(R.id.time_twenty)
    TextView mTimeTwenty;
    @Bind(R.id.cancel_twenty)
    Button mCancelTwenty;
    @Bind(R.id.sure_twenty)
    Button mSureTwenty;
    @Bind(R.id.foresshow_twenty)
    AutoLinearLayout mForesshowTwenty;

    public ForesShowPop() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fores_show_pop;
    }

    /**
     * Starts the dialog without live_trailer_id. start_show and the customer confirm path then
     * read the default 0, sent as 0 and as "0" respectively.
     */
    public static void actionStart(Activity context, String type, String house_name) {
        Intent mIntent = new Intent(context, ForesShowPop.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("house_name", house_name);
        context.startActivity(mIntent);
    }

    /**
     * Same as the three-argument form but also stores live_trailer_id. start_show sends it as an
     * int, and the customer confirm path sends it as a String, so 57 becomes "57".
     */
    public static void actionStart(Activity context, String type, String house_name, int live_trailer_id) {
        Intent mIntent = new Intent(context, ForesShowPop.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("house_name", house_name);
        mIntent.putExtra("live_trailer_id", live_trailer_id);
        context.startActivity(mIntent);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // Picks the panel by the type extra. The extra must be present, because switching on a
        // null String throws NullPointerException. An unknown type changes no visibility and no
        // text.
        switch (getIntent().getStringExtra("type")) {
            case "present":
                mForesshow.setVisibility(View.VISIBLE);
                // present, other and customer all use the first panel and differ only in the title
                // wording and button captions; onClick maps the same type to the confirm action.
                mContentTitle.setText("您的预告「" + getIntent().getStringExtra("house_name") + "」已到开播时间");
                mSure.setText("开启预告");
                mCancel.setText("忽略提醒");
                break;
            case "other":
                mForesshow.setVisibility(View.VISIBLE);
                mContentTitle.setText("您的预告「" + getIntent().getStringExtra("house_name") + "」已到开播时间");
                mSure.setText("关闭当前");
                mCancel.setText("继续直播");
                break;
            case "customer":
                mForesshow.setVisibility(View.VISIBLE);
                mContentTitle.setText("您预约的「" + getIntent().getStringExtra("house_name") + "」已经开播");
                mCancel.setText("忽略提醒");
                mSure.setText("立即前往");
                break;
            case "present_twenty":
                mForesshowTwenty.setVisibility(View.VISIBLE);
                mContentTitleTwenty.setText("您的预告「" + getIntent().getStringExtra("house_name") + "」即将开始");
                // Html.fromHtml turns the font tags into colored spans, so the middle number shows
                // in a different color from the words around it.
                mTimeTwenty.setText(Html.fromHtml("<font color='#333333'>仅剩</font><font color='#ff7711'>20</font><font color='#333333'>分钟</font>"));
                mSureTwenty.setText("开启预告");
                mCancelTwenty.setText("忽略提醒");
                break;
            case "other_twenty":
                mForesshowTwenty.setVisibility(View.VISIBLE);
                mContentTitleTwenty.setText("您的预告「" + getIntent().getStringExtra("house_name") + "」即将开始");
                mTimeTwenty.setText(Html.fromHtml("<font color='#333333'>仅剩</font><font color='#ff7711'>20</font><font color='#333333'>分钟</font>"));
                mSureTwenty.setText("关闭当前");
                mCancelTwenty.setText("继续直播");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvents() {
        // All four buttons get this listener even though only one panel is made visible; onClick
        // tells them apart by view id.
        mSureTwenty.setOnClickListener(this);
        mCancelTwenty.setOnClickListener(this);
        mSure.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                // Confirm on the first panel reads type again. With an unexpected type the click
                // does nothing and the dialog stays open.
                switch (getIntent().getStringExtra("type")) {
                    case "present":
                        start_show();
                        break;
                    case "other":
                        // Broadcasts foresshowpop:close_live to any registered receiver and closes
                        // the dialog without sending a request.
                        Intent mIntent1 = new Intent("foresshowpop:close_live");
                        sendBroadcast(mIntent1);
                        finish();
                        break;
                    case "customer":
                        Intent mIntent2 = new Intent("foresshowpop:close_live");
                        sendBroadcast(mIntent2);
                        finish();
                        // finish() above only schedules the close, so this request still goes out
                        // and its callback can later start BN_PlayActivity with this activity as
                        // context. The trailer id is sent as the record id, and a missing extra
                        // gives "0".
                        getComeLive("" + getIntent().getIntExtra("live_trailer_id", 0));
                        break;
                    default:
                        break;
                }
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.cancel_twenty:
                finish();
                break;
            case R.id.sure_twenty:
                // The second panel's confirm handles only present_twenty and other_twenty. This
                // switch has no default, so any other type makes the click do nothing.
                switch (getIntent().getStringExtra("type")) {
                    case "present_twenty":
                        start_show();
                        break;
                    case "other_twenty":
                        Intent mIntent1 = new Intent("foresshowpop:close_live");
                        sendBroadcast(mIntent1);
                        finish();
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发布预告
     */
    private void start_show() {
        // Sends only the trailer id, read with a default of 0, to request 2058/android; the result
        // arrives on the callback below.
        ForesShowPopParams foresShowPopParams = new ForesShowPopParams();
        foresShowPopParams.setLive_trailer_id(getIntent().getIntExtra("live_trailer_id", 0));
        getData("2058/android", foresShowPopParams.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged: no toast is shown and the dialog stays open.
                Log.d("2058/android",e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("2058/android",response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only status "100000" counts as success, which shows a toast and closes the
                    // dialog. Any other status shows the server's msg and leaves the dialog open.
                    // A response that is not JSON, or that lacks status or msg, throws
                    // JSONException, which is only printed.
                    if (dataJson.getString("status").equals("100000")){
                        ToastMessage.showToast(ForesShowPop.this,"发布成功");
                        finish();
                    }else {
                        ToastMessage.showToast(ForesShowPop.this,dataJson.getString("msg"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks request 1106/android for the live room of record_id. On success it opens
     * BN_PlayActivity with the room details from the response and passes record_id on to the
     * player unchanged.
     */
    private void getComeLive(final String record_id) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);

        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1106/android", e.toString());
                // Calls dissmissProgress on the error path as well as on the success path.
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1106/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    // The whole response is parsed a second time, by Gson into ComeLiveEntity; the
                    // JSONObject is used only for status and msg.
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            // The two player launches differ only in the child stream argument. A
                            // null child stream id is replaced by a new empty ArrayList, so the
                            // player always receives a list in that position here.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                BN_PlayActivity.actionStart(ForesShowPop.this, comeLiveEntity.getData().getChannel_id(),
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
                            } else {
                                BN_PlayActivity.actionStart(ForesShowPop.this, comeLiveEntity.getData().getChannel_id(),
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
                            }
                        } else {
                            ToastMessage.showToast(ForesShowPop.this, "数据为空");

                        }
                    } else {
                        ToastMessage.showToast(ForesShowPop.this, dataJson.getString("msg"));

                    }

                } catch (Exception e) {
                    // Any exception in this callback is printed and reported with a generic toast.
                    // That includes a JSON or Gson parse failure and one thrown while starting the
                    // player.
                    e.printStackTrace();
                    ToastMessage.showToast(ForesShowPop.this, "数据异常");
                }
            }
        });
    }
}
