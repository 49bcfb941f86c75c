package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.ralsaza.adoor.thefirstdoor.entity.DateEntity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-wheel picker: the first wheel shows caller-supplied year strings and the second shows the
 * twelve fixed months. Save emits "yyyy-MM".
 */
public class DataChoose implements View.OnClickListener,OnWheelChangedListener {

    private View popview;
    private PopupWindow popwin;

    private String mpay_offline;
    private String mpay_onlien;
    private WheelView pay_offlineView, pay_onlienView;
    private TextView btnSave, cancle;
    private DateAdapter pay_offlineAdapter;
    private MonthAdapter pay_onlienAdapter;
    private Context context;


    private final int TEXTSIZE = 15;


    String[] PAY_OFFLINE = {};
    String[] PAY_ONLINE = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月",};

    private String[] pay_onlienshow= new String[12];
    private Window window;
    private TextView view;
    DateEntity mDateEntity;

    List<String> list = new ArrayList<>();

    String type;
    Handler mHandler;
    private OnSureListener mListener;

    public interface OnSureListener {
        void onSure(String s);
    }

    /**
     * list must be non-empty, and each entry must start with a four-character year, because save
     * takes the first four characters.
     */
    public DataChoose(Context context, TextView view, Window window,String type,Handler mHandler,List<String> list) {
        this.context = context;
        this.view = view;
        this.window = window;
        this.type = type;
        this.mHandler = mHandler;
        this.list = list;
    }

    public void showPop() {
        popview = LayoutInflater.from(context).inflate(R.layout.date_popup, null);
        pay_offlineView = (WheelView) popview.findViewById(R.id.provinceView);
        pay_onlienView = (WheelView) popview.findViewById(R.id.cityView);
        btnSave = (TextView) popview.findViewById(R.id.btn_save);
        cancle = (TextView) popview.findViewById(R.id.time_popop_cancle);
        btnSave.setOnClickListener(this);
        cancle.setOnClickListener(this);
        pay_offlineView.setVisibleItems(7);
        pay_onlienView.setVisibleItems(7);
        pay_offlineView.addChangingListener(this);
        pay_onlienView.addChangingListener(this);
        popwin = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popwin.setTouchable(true);
        popwin.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popwin.showAtLocation(view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popwin.setOutsideTouchable(true);
        // Runs after the popup is shown, so the wheels are filled while already visible.
        initData();
        backgroundAlpha(0.5f);
    }


    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }



    private void initData() {
        getDate();
    }


    private void updateCitys() {
        int pCurrent = pay_offlineView.getCurrentItem();
        if (PAY_OFFLINE.length > 0) {

        }
        pay_onlienAdapter = new MonthAdapter(context, PAY_ONLINE);
        pay_onlienAdapter.setTextSize(TEXTSIZE);
        pay_onlienView.setViewAdapter(pay_onlienAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_popop_cancle:
                backgroundAlpha(1f);
                popwin.dismiss();
                break;

            case R.id.btn_save:
                // The raw wheel texts are stored before the date is formatted.
                PreferencesUtils.putString(context,"mpay_offline",mpay_offline);
                PreferencesUtils.putString(context,"mpay_onlien",mpay_onlien);
                view.setText(mpay_offline+mpay_onlien);
                backgroundAlpha(1f);
                popwin.dismiss();
                Message msg = new Message();
                msg.what = 1000;
                Bundle bundle = new Bundle();
                mpay_onlien.replace("月","");
                String month="";
                // Pads single-digit months, for example "3月" becomes "03" while "12月" stays "12".
                if (mpay_onlien.replace("月","").length()<2){
                    month = "0"+mpay_onlien.replace("月","");
                }else{
                    month = mpay_onlien.replace("月","");
                }
                // For example, a year entry "yyyy年" with "3月" gives "yyyy-03".
                String date = mpay_offline.substring(0,4) + "-" + month;
                bundle.putString("search",date);
                msg.setData(bundle);
                // The result goes both to the Handler (what 1000, key "search") and to the
                // listener; either may be absent.
                if (mHandler!=null){
                    mHandler.sendMessage(msg);
                }
                if (mListener != null) mListener.onSure(date);
                break;

            default:
                break;
        }
    }

    public void setOnSureListener(OnSureListener listener) {
        this.mListener = listener;
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == pay_offlineView) {
            // newValue indexes the arrays the adapters were built from, so both must stay in step.
            mpay_offline = PAY_OFFLINE[newValue];
        }
        if (wheel == pay_onlienView) {
            mpay_onlien = PAY_ONLINE[newValue];
            Log.i("mpay_onlien",mpay_onlien);
        }
    }


    public void getDate() {

        // Copies the caller's years; an empty list makes the index lookup below throw.
        PAY_OFFLINE = list.toArray(new String[list.size()]);
        if (PAY_ONLINE.length > 0) {
            mpay_onlien = pay_onlienshow[0];
        }

        pay_offlineAdapter = new DateAdapter(context, PAY_OFFLINE);
        pay_offlineAdapter.setTextSize(TEXTSIZE);
        pay_offlineView.setViewAdapter(pay_offlineAdapter);
        // Initial values come from the current wheel positions, because onChanged only fires when
        // a wheel moves.
        mpay_offline = PAY_OFFLINE[pay_offlineView.getCurrentItem()];

        pay_onlienAdapter = new MonthAdapter(context, PAY_ONLINE);
        pay_onlienAdapter.setTextSize(TEXTSIZE);
        pay_onlienView.setViewAdapter(pay_onlienAdapter);
        // This overwrites the value set above, so the month always starts from the wheel's current
        // item.
        mpay_onlien = PAY_ONLINE[pay_onlienView.getCurrentItem()];
    }
}
