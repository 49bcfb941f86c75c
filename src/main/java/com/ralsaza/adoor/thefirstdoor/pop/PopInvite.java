/*
 * Shows an exit prompt while a call for an agent is running, so the user can keep calling or end
 * it. A result popup then closes both popups and posts an "invite_finish" event. The constructor
 * stores the activity, the host window whose alpha is dimmed, and the invite id. showPopupWindow
 * must run before setContent, because it creates the views. Ending the call also posts a cancel
 * request, and that request's callbacks drive the shared progress dialog. The preference
 * "Money_flag" picks which button row the prompt shows. The field pop is shared with the result
 * popup, which dismisses it.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.CancleInviteParam;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.view.MProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class PopInvite implements View.OnClickListener{
    private View mView;
    private Activity mContext;
    private PopupWindow pop;
    private TextView title_tv, yes, no, content, okey;
    private Window mWindow;
    /**
     * Created once per instance and reused by every cancel request; it is set to null after a
     * successful cancel, so each callback checks for null first.
     */
    private MProgressDialog mProgressDialog;
    private String invite_house_id;
    private Activity mActivity;
    private static final String TAG = "RalsaZa";
    /**
     * Only one of these rows is shown at a time, chosen by Money_flag in showPopupWindow.
     */
    LinearLayout linear_sure, linear_okey;// 继续呼叫和结束呼叫按钮的部分

    public PopInvite(Activity context, Window mWindow, String invite_house_id) {
        this.mContext = context;
        this.mWindow = mWindow;
        this.invite_house_id = invite_house_id;
        mProgressDialog = new MProgressDialog(mContext, false);
    }

    /**
     * Inflates a new view on each call and reassigns every view field, so setContent always writes
     * to the most recently shown prompt.
     */
    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_forsake, null);
        yes = (TextView) mView.findViewById(R.id.yes);
        linear_sure = (LinearLayout) mView.findViewById(R.id.linear_sure);
        linear_okey = (LinearLayout) mView.findViewById(R.id.linear_okey);
        no = (TextView) mView.findViewById(R.id.no);
        okey = (TextView) mView.findViewById(R.id.okey);
        content = (TextView) mView.findViewById(R.id.content);
        title_tv = (TextView) mView.findViewById(R.id.title_tv);
        mActivity = mContext;
        PreferencesUtils.getInt(mContext, "Money_flag");

        // With flag 1, the continue/end row is shown and the okey row collapses to height 0. With
        // flag 2, the okey row shows and the other collapses. Any other value keeps the layout's
        // own visibility and heights. These heights are in pixels.
        if (PreferencesUtils.getInt(mContext, "Money_flag") == 1) {
            linear_sure.setVisibility(View.VISIBLE);
            linear_okey.setVisibility(View.INVISIBLE);
            linear_okey.getLayoutParams().height = 0;
            linear_sure.getLayoutParams().height = 100;
        } else if (PreferencesUtils.getInt(mContext, "Money_flag") == 2) {
            linear_sure.setVisibility(View.INVISIBLE);
            okey.setVisibility(View.VISIBLE);
            linear_okey.setVisibility(View.VISIBLE);
            linear_sure.getLayoutParams().height = 0;
            linear_okey.getLayoutParams().height = 100;
        }
        // Full-screen, with a transparent background and focus off; outside touches are not set to
        // dismiss it.
        pop = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        // Dims the whole host window to 30%. The okey button, or confirming the result popup,
        // restores it to 1.0.
        backgroundAlpha(0.3f);  // 透明度
        title_tv.setVisibility(View.VISIBLE);
        title_tv.setText("退出");
        yes.setText("继续呼叫");
        no.setText("结束呼叫");
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        okey.setOnClickListener(this);
    }

    /**
     * content is null until showPopupWindow has run.
     */
    public void setContent(String s) {
        content.setText(s);
    }

    /**
     * 设置屏幕透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the host window passed to the constructor, not the popup itself.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // "no" starts the server cancel and shows the result with flag true. "yes" shows the
        // result with flag false and sends no request. "okey" only closes the prompt and undims.
        switch (v.getId()) {
            case R.id.no:// 退出并结束呼叫
                // 同时取消邀请经纪人
                cancaleInvite(invite_house_id);
                // The cancel request runs asynchronously, so this result popup appears without
                // waiting for the server.
                showPopWindow(true, "结束呼叫", "已为您结束本次呼叫，可在“直播看房”-“我的订单”中查看呼叫任务！", false);
                break;
            case R.id.yes: // 继续邀请经纪人
                showPopWindow(false, "继续等待", "已为您在后台继续呼叫经纪人，可在“直播看房”-“我的订单”中查看呼叫任务！", false);
                break;
            case R.id.okey:
                pop.dismiss();
                backgroundAlpha(1.0f);

                break;
        }
    }

    /**
     * 显示结果提示弹窗，确认后关闭弹窗并通知结束邀请
     */
    public void showPopWindow(final boolean flag, String title, String msg, final boolean is_pop) {
        // Unlike the prompt, this popup is focusable, so it takes input while it is open.
        backgroundAlpha(0.3f);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.invite_pop_layout, null);
        final PopupWindow window = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        TextView content = (TextView) inflate.findViewById(R.id.content);
        TextView okey = (TextView) inflate.findViewById(R.id.okey);
        TextView title_tv = (TextView) inflate.findViewById(R.id.title_tv);
        content.setText(msg);
        title_tv.setText("" + title);
        window.setFocusable(true);
        window.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        okey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With flag true and is_pop true the prompt stays open. Both calls in onClick pass
                // is_pop false, so on those paths the prompt is always dismissed along with this
                // window.
                if (flag == true) {
                    if (is_pop == false) {
                        pop.dismiss();
                    }
                    backgroundAlpha(1.0f);
                    window.dismiss();
                } else {
                    backgroundAlpha(1.0f);
                    pop.dismiss();
                    window.dismiss();
                }
                // EventBus delivers the string "finish" to subscribers registered under the tag
                // "invite_finish". This happens on both branches.
                EventBus.getDefault().post("finish", "invite_finish");
            }
        });


    }

    /**
     * 请求网络 取消经纪人邀请
     */
    private void cancaleInvite(String invite_house_id) {
        CancleInviteParam param = new CancleInviteParam();
        // The parameter object's toString output is what travels to the server as the "data" form
        // field.
        param.invite_house_id = invite_house_id;

        // The POST sends the app version code and a bearer token read from the "app_token"
        // preference.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1138/android")
                .addParams("data", param.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                // The progress message shows as soon as the request is built and before it is
                // sent.
                if (mProgressDialog != null) {
                    mProgressDialog.setMessage("正在取消……");
                    mProgressDialog.show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the dialog stays up, but becomes cancelable so the user can
                // close it.
                if (mProgressDialog != null) {
                    mProgressDialog.setCancelable(true);
                    mProgressDialog.setMessage("取消失败，请重试……");
                    mProgressDialog.show();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                logE("取消经纪人邀请: " + response);
                try {
                    JSONObject jo = new JSONObject(response);
                    // Only status "100000" closes the dialog, and any other status makes it
                    // cancelable with a failure message. optString returns "" for a missing key, so
                    // equals never sees null.
                    if (jo.optString("status").equals("100000")) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                            // Nulling the field means later cancel requests from this same
                            // instance show no progress dialog.
                            mProgressDialog = null;
                        }
                    } else if (mProgressDialog != null) {
                        mProgressDialog.setCancelable(true);
                        mProgressDialog.setMessage("取消失败，请重试……");
                        mProgressDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mProgressDialog != null) {
                        mProgressDialog.setCancelable(true);
                        mProgressDialog.setMessage("取消失败，请重试……");
                        mProgressDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Tags every log line with the runtime class name, so log output from a subclass names that
     * subclass.
     */
    protected void logE(String msg) {
        Log.e(TAG, getClass().getSimpleName() + " : " + msg);
    }
}
