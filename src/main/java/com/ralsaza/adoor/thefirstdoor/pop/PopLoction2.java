/*
 * Presents the same two-level picker as PopLoction in a bottom sheet that dims the host activity.
 * showPopupWindow inflates and shows the sheet and requests the first list through getData. A
 * first-list tap passes the tapped entry's id back into getData with type 2, which fills the
 * second list, and a second-list tap closes the sheet. The activity is dimmed to 0.5 while the
 * sheet is open and returned to 1 when it closes. pop and both lists exist only after
 * showPopupWindow, so onClick and getData depend on it having run.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.PopLoctionAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.IdParam;
import com.ralsaza.adoor.thefirstdoor.entity.LoctionEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same two-list sheet as PopLoction, without the toast on a first-list tap. mLoctionEntity holds
 * the data of the last successful first-list response.
 */
public class PopLoction2 implements View.OnClickListener {
    private Context mContext;
    private PopupWindow pop;
    private View mView;
    private Window mWindow;
    /**
     * Read by the first list's click listener, which maps a position to an area id through it.
     */
    LoctionEntity mLoctionEntity;
    /**
     * Blank-area view (R.id.view); tapping it closes the sheet through onClick.
     */
    private View kongbai;
    private LinearLayout mLinearLayout;
    private TextView confirmCounter;
    /**
     * Both lists are found during showPopupWindow: mListView for first-list data, mListView2 for
     * second-list data.
     */
    private ListView mListView,mListView2;

    /**
     * mWindow is saved, but dimming goes through the activity's window in backgroundAlpha.
     */
    public PopLoction2(Context context, Window window) {
        mContext = context;
        mWindow = window;
    }
    public PopLoction2(Context context, TextView confirmCounter) {
        mContext = context;
        this.confirmCounter = confirmCounter;
    }

    /**
     * Every call builds a fresh view and PopupWindow, and pop then points at the newest one.
     */
    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_loction2, null);
        kongbai=mView.findViewById(R.id.view);
        mLinearLayout=(LinearLayout)mView.findViewById(R.id.ll);
        mListView=(ListView) mView.findViewById(R.id.loction);
        mListView2=(ListView) mView.findViewById(R.id.loction2);
        kongbai.setOnClickListener(this);

        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); //为获取屏幕宽、高

        //获取状态栏高度
        int statusBarHeight1 = 50;
        //获取status_bar_height资源的ID
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A zero resource id means the platform dimension wasn't found, so the height stays at the
        // 50-pixel default.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight1 = mContext.getResources().getDimensionPixelSize(resourceId);
        }

        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        pop.setTouchable(true);
        // A zero color is fully transparent. Older platform versions let a PopupWindow close on
        // outside touches and back only when a background drawable is present.
        pop.setBackgroundDrawable(new ColorDrawable(0x0000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Outside touches and the back key close the sheet without reaching onClick, so opacity is
        // restored here as well.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        pop.setTouchable(true);
        // For example, a 2340-pixel display with a 90-pixel status bar gives a 2250-pixel sheet
        // that stops just under the status bar.
        pop.setHeight(d.getHeight() - statusBarHeight1);  //重设高度
        pop.setAnimationStyle(R.style.popwin_anim_style);
        // Bottom-right gravity with MATCH_PARENT width places the sheet across the full screen
        // width at the bottom.
        pop.showAtLocation(mView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        mLinearLayout.setOnClickListener(this);
        backgroundAlpha(0.5f);
        // Requests the first list with a fixed id; its adapter is set only when the response comes
        // back.
        getData("90001",1);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no items until the type 1 response sets its adapter, so
                // mLoctionEntity is set by then. It refers to the most recently loaded first list.
                int areaId=mLoctionEntity.getData().get(position).getId();
                // A new request per tap; whichever second-list response arrives last decides what
                // mListView2 shows.
                getData(""+areaId,2);
            }
        });
        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pop.dismiss();
                backgroundAlpha(1f);
            }
        });
    }

    public void setContent(String str) {
    }

    /**
     * A context that isn't an ADoorActivity makes this cast throw ClassCastException. An alpha of
     * 0.5 dims the window and 1 returns it to normal.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        ADoorActivity activity = (ADoorActivity) mContext;
        WindowManager.LayoutParams lp =activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
    // type 1 fills the first list, any other type fills the second
    private void getData(String id,final int type){
        // The id is wrapped in IdParam and sent as the "data" field via toString(), together with
        // app_version and the stored "app_token" as a Bearer header.
        IdParam idParam = new IdParam();
        idParam.setId(id);
        OkHttpUtils
                .post()
                .addParams("app_version",String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1219/android")
                .addParams("data", idParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error nothing but a log entry happens; the lists are left
                        // unchanged.
                        Log.i("1219",e.toString());
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1219","========"+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            // Success is only status "100000"; other values show a failure toast.
                            // A missing or non-string status raises JSONException, which is caught
                            // and printed.
                            if (jsonObject.getString("status").equals("100000")){
                                if(type==1){
                                    // Saved so positions in the first list can be mapped to ids on
                                    // tap.
                                    mLoctionEntity= new Gson().fromJson(response, LoctionEntity.class);
                                    PopLoctionAdapter adapter= new PopLoctionAdapter(mContext,mLoctionEntity.getData());
                                    mListView.setAdapter(adapter);
                                }else {
                                    // This entity is only local; the adapter is its only holder
                                    // after the method returns.
                                    LoctionEntity shoppingEntity= new Gson().fromJson(response, LoctionEntity.class);
                                    PopLoctionAdapter adapter= new PopLoctionAdapter(mContext,shoppingEntity.getData());
                                    mListView2.setAdapter(adapter);
                                }
                            }else {
                                ToastMessage.showToast(mContext,"请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    @Override
    public void onClick(View v) {
        // Only R.id.view and R.id.ll get this listener in showPopupWindow, and each just closes
        // the sheet.
        switch (v.getId()) {
            case R.id.view:
                pop.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.ll:
                pop.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.ok:
                // confirmCounter comes only from the TextView constructor and must hold an integer string,
                // or Integer.valueOf throws. For example, "7" becomes "8".
                confirmCounter.setText(""+(Integer.valueOf(confirmCounter.getText().toString())+1));
                pop.dismiss();
                backgroundAlpha(1f);
                break;
            default:
                break;
        }
    }
}
