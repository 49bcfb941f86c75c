/*
 * Shows a full-screen invite popup whose message box is prefilled from the server and, on confirm,
 * posts the chosen contacts and that message back to the server. showPopupWindow must be called
 * first: it stores the contact list, builds the views, dims the host window, locks the trigger
 * button and starts getData, whose reply fills the message box. The yes button runs inviteJoin,
 * which on a success status replaces this popup with an InviteJoinSuccessPop that shares the same
 * window and button. The no button closes the popup and undoes the dimming and the button lock.
 * Both requests carry the app version and the stored bearer token.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entity.JoinSuccessEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SendMessEntity;
import com.ralsaza.adoor.thefirstdoor.entity.TongXunLvEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteJoinPop implements View.OnClickListener {
    private Context mContext;
    /**
     * Contacts to invite. It is null until showPopupWindow sets it, and inviteJoin serializes it;
     * the yes listener is only attached after it is set.
     */
    private List<TongXunLvEntity.DataBean> mList;
    /**
     * Trigger view that opened the popup. It is kept unclickable while the popup shows, so tapping
     * it again does nothing until a button re-enables it.
     */
    private View btn;
    private PopupWindow pop;
    /**
     * Host activity window; its alpha is lowered to dim the screen behind the popup.
     */
    private Window mWindow;
    private View mView;
    private TextView yes;
    private TextView no;
    /**
     * Editable invite text, filled by getData's reply and read by inviteJoin when the request is
     * built.
     */
    private EditText content;

    public InviteJoinPop(Context context, Window window, View btn) {
        mContext = context;
        mWindow = window;
        this.btn=btn;
    }

    /**
     * Each call inflates new views and a new PopupWindow and overwrites every view field, so later
     * calls act on the newest popup only.
     */
    public void showPopupWindow(List<TongXunLvEntity.DataBean> list) {
        mList=list;
        mView = LayoutInflater.from(mContext).inflate(R.layout.invite_pop, null);
        yes = (TextView) mView.findViewById(R.id.yes);
        no = (TextView) mView.findViewById(R.id.no);
        content = (EditText) mView.findViewById(R.id.content);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        // Focusable is set before showAtLocation so the shown window can take focus and the
        // EditText can receive keyboard input. PopupWindow applies a focus change made after
        // showing only on the next show or update().
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        // At 0.3 the activity window is 30% opaque behind the popup; the no branch sets it back to
        // 1.
        backgroundAlpha(0.3f);
        btn.setClickable(false);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        InputMethodManager imm = (InputMethodManager) content.getContext().getSystemService(mContext.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the soft keyboard's state, which opens it when it is hidden, so
        // the message can be edited at once.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // The message request starts only after content exists, because its reply writes into that
        // field.
        getData();
    }

    /**
     * Sets the alpha of the whole activity window, from 0 transparent to 1 opaque, by editing its
     * layout params and handing them back through setAttributes, which applies the change.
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
                // The button lock is released at once, but the popup stays up until inviteJoin's
                // reply reports success.
                btn.setClickable(true);
                inviteJoin();
                break;
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1f);
                btn.setClickable(true);
                break;
        }
    }

    /**
     * Posts to 1161/android. On status "100000" it parses the reply as SendMessEntity and puts
     * data.msg in the message box. Any other status leaves the box as inflated, and a reply that
     * is not JSON or has no status key only prints a stack trace.
     */
    protected void getData() {
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1161/android")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1161/android", "==========" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1161/android", "==========" + response.toString());
                        JSONObject dataJson = null;
                        try {
                            dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                SendMessEntity entity = new Gson().fromJson(response, SendMessEntity.class);
                                content.setText(entity.getData().getMsg()+"");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    protected void inviteJoin() {
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1162/android")
                .addParams("data", "{\"contact\":" + mList.toString() + ","
                        + "\"message\":" + JSONObject.quote(content.getText().toString()) + "}")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1162/android", "==========" + e.toString());
                        // The popup stays open, so the user can retry.
                        ToastMessage.showToast(mContext, "网络错误请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1162/android", "==========" + response.toString());
                        JSONObject dataJson = null;
                        try {
                            dataJson = new JSONObject(response);
                            // Only status "100000" counts as success. Any other status shows the
                            // server's msg as a toast and keeps the popup, so the text can be
                            // edited and yes tapped again.
                            if (dataJson.getString("status").equals("100000")) {
                                JoinSuccessEntity entity = new Gson().fromJson(response, JoinSuccessEntity.class);
                                pop.dismiss();
                                // successPop takes the place of the field's popup, which was
                                // dismissed just above.
                                InviteJoinSuccessPop successPop = new InviteJoinSuccessPop(mContext, mWindow, btn);
                                // The dim is not reset here because the success popup lowers the
                                // same window to 0.3 again.
                                successPop.showPopupWindow(entity.getData().getMsg()+"");
                            } else {
                                ToastMessage.showToast(mContext,dataJson.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON, or lacks a status or msg key, only prints
                            // a trace and leaves the popup open.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
