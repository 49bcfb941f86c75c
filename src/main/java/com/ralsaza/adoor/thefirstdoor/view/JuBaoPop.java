/*
 * Asks the user to confirm a report about a live record and, on confirm, posts it to the server.
 * The constructor takes the record id and the reported user's id; showPopupWindow dims the host
 * window, locks the trigger button and wires yes and no. Yes calls sendReport and unlocks the
 * button at once. The popup closes only when the reply reports success or when the request or the
 * parsing fails; a refusal from the server shows its msg and keeps the popup open. No closes it
 * straight away and restores the window.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AccusationParam;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class JuBaoPop implements View.OnClickListener {
    private Context mContext;
    private View btn;
    private PopupWindow pop;
    private Window mWindow;
    private View mView;
    private TextView yes;
    private TextView no;
    /**
     * Ids captured at construction and sent unchanged in every report from this instance.
     */
    private String live_record_id;
    private int report_uid;

    public JuBaoPop(Context context, Window window, View btn,String live_record_id,int report_uid) {
        mContext = context;
        mWindow = window;
        this.btn = btn;
        this.live_record_id = live_record_id;
        this.report_uid = report_uid;
    }

    public void showPopupWindow() {
        // Each call builds new views and a new PopupWindow; the listeners that lead to onClick are
        // attached only here, so pop always exists when a button is tapped.
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_jubao_layout, null);
        yes = (TextView) mView.findViewById(R.id.yes);
        no = (TextView) mView.findViewById(R.id.no);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        // At 0.3 the activity window is 30% opaque behind the popup; every closing path sets it
        // back to 1.
        backgroundAlpha(0.3f);
        btn.setClickable(false);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    /**
     * Sets the alpha of the whole activity window by editing its layout params and handing them
     * back through setAttributes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes:
                // The request is asynchronous, so the button is re-enabled before any reply
                // arrives, while the popup still covers the screen.
                sendReport(live_record_id,report_uid);
                btn.setClickable(true);
                break;
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1f);
                btn.setClickable(true);
                break;
        }
    }

    /**
     * Wraps both ids in an AccusationParam, whose toString output becomes the data parameter. It
     * posts to 1019/android with the app version and the bearer token.
     */
    private void sendReport(String live_record_id,int report_uid) {
        AccusationParam accusationParam = new AccusationParam();
        accusationParam.setLive_record_id(live_record_id);
        accusationParam.setReport_uid(report_uid);
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1019/android")
                .addParams("data", accusationParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure a toast is shown and the popup closes. The button
                        // is already clickable again.
                        Log.i("1019/android" ,e.toString());
                        ToastMessage.showToast(mContext,"举报失败");
                        pop.dismiss();
                        backgroundAlpha(1f);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1019/android" , response);
                        JSONObject dataJson = null;
                        try {
                            dataJson = new JSONObject(response);
                            // Status "100000" is success: a toast, then the popup closes and the
                            // window is undimmed.
                            if (dataJson.getString("status").equals("100000")){
                                ToastMessage.showToast(mContext,"举报成功");
                                pop.dismiss();
                                backgroundAlpha(1f);
                            }else {
                                // Any other status keeps the popup up, so yes can be tapped again.
                                ToastMessage.showToast(mContext,dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            // Any exception while reading the reply, such as non-JSON text or a
                            // missing status or msg key, is handled like a network failure and
                            // closes the popup.
                            e.printStackTrace();
                            ToastMessage.showToast(mContext,"举报失败");
                            pop.dismiss();
                            backgroundAlpha(1f);
                        }
                    }
                });
    }

    public void setContent(String content) {

    }
}
