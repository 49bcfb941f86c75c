/*
 * Shows a full-screen popup with two wheels, years from a list the caller supplies and the fixed
 * months "1月" to "12月", and dims the host window while it is open. onChanged keeps mYear and
 * mMonth in step with the wheels. Save stores both labels in preferences and writes year plus
 * month to the anchor TextView. It then builds a "YYYY-MM" string and sends it both to the
 * optional Handler, as message 1000 with key "search", and to the optional listener. Cancel only
 * restores the alpha and dismisses.
 */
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

public class DataChoose implements View.OnClickListener,OnWheelChangedListener {

    private View popview;
    private PopupWindow popwin;

    private String mYear;
    private String mMonth;
    private WheelView yearView, monthView;
    private TextView btnSave, cancle;
    private DateAdapter yearAdapter;
    private MonthAdapter monthAdapter;
    private Context context;


    private final int TEXTSIZE = 15;


    /**
     * Filled from yearList by getDate; year wheel indexes point into it.
     */
    String[] YEARS = {};
    /**
     * Month labels; index 0 is "1月", so a wheel index maps straight to a label.
     */
    String[] MONTHS = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月",};

    private String[] shownMonths= new String[12];
    private Window window;
    private TextView view;
    DateEntity mDateEntity;

    List<String> yearList = new ArrayList<>();

    String type;
    /**
     * Optional; when set, Save sends it message 1000.
     */
    Handler mHandler;
    private OnSureListener mListener;

    public interface OnSureListener {
        void onSure(String s);
    }

    /**
     * yearList must be non-empty, and each entry must start with a four-character year, because save
     * takes the first four characters.
     */
    public DataChoose(Context context, TextView view, Window window,String type,Handler mHandler,List<String> yearList) {
        this.context = context;
        this.view = view;
        this.window = window;
        this.type = type;
        this.mHandler = mHandler;
        this.yearList = yearList;
    }

    public void showPop() {
        popview = LayoutInflater.from(context).inflate(R.layout.date_popup, null);
        yearView = (WheelView) popview.findViewById(R.id.provinceView);
        monthView = (WheelView) popview.findViewById(R.id.cityView);
        btnSave = (TextView) popview.findViewById(R.id.btn_save);
        cancle = (TextView) popview.findViewById(R.id.time_popop_cancle);
        btnSave.setOnClickListener(this);
        cancle.setOnClickListener(this);
        yearView.setVisibleItems(7);
        monthView.setVisibleItems(7);
        yearView.addChangingListener(this);
        monthView.addChangingListener(this);
        popwin = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popwin.setTouchable(true);
        popwin.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popwin.showAtLocation(view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popwin.setOutsideTouchable(true);
        // The wheels get their adapters only here, after the popup is shown.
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


    /**
     * Rebuilds the month wheel's adapter from the same twelve fixed labels, so the selected year
     * does not change the months.
     */
    private void updateMonths() {
        int pCurrent = yearView.getCurrentItem();
        if (YEARS.length > 0) {

        }
        monthAdapter = new MonthAdapter(context, MONTHS);
        monthAdapter.setTextSize(TEXTSIZE);
        monthView.setViewAdapter(monthAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_popop_cancle:
                backgroundAlpha(1f);
                popwin.dismiss();
                break;

            case R.id.btn_save:
                // Stores the raw labels, such as "3月", under these two preference keys.
                PreferencesUtils.putString(context,"mpay_offline",mYear);
                PreferencesUtils.putString(context,"mpay_onlien",mMonth);
                // Shows the two labels joined with no separator.
                view.setText(mYear+mMonth);
                backgroundAlpha(1f);
                popwin.dismiss();
                Message msg = new Message();
                msg.what = 1000;
                Bundle bundle = new Bundle();
                mMonth.replace("月","");
                String month="";
                // Pads a one-digit month: "3月" becomes "3" and then "03", while "11月" stays "11".
                if (mMonth.replace("月","").length()<2){
                    month = "0"+mMonth.replace("月","");
                }else{
                    month = mMonth.replace("月","");
                }
                // Takes the first four characters of the year entry. For example, an entry "2020年"
                // with "3月" gives "2020-03".
                String date = mYear.substring(0,4) + "-" + month;
                bundle.putString("search",date);
                msg.setData(bundle);
                // The Handler and the listener are each optional, and each is skipped when null.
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
        // newValue indexes YEARS or MONTHS, the same arrays the two adapters were built from.
        if (wheel == yearView) {
            mYear = YEARS[newValue];
        }
        if (wheel == monthView) {
            mMonth = MONTHS[newValue];
            Log.i("mpay_onlien",mMonth);
        }
    }


    public void getDate() {

        // Copies the caller's list into the array that the year adapter and onChanged read.
        YEARS = yearList.toArray(new String[yearList.size()]);
        if (MONTHS.length > 0) {
            mMonth = shownMonths[0];
        }

        yearAdapter = new DateAdapter(context, YEARS);
        yearAdapter.setTextSize(TEXTSIZE);
        yearView.setViewAdapter(yearAdapter);
        // Seeds mYear from the wheel's current item, so Save has a value even if the user never
        // scrolls. An empty yearList fails here.
        mYear = YEARS[yearView.getCurrentItem()];

        monthAdapter = new MonthAdapter(context, MONTHS);
        monthAdapter.setTextSize(TEXTSIZE);
        monthView.setViewAdapter(monthAdapter);
        // Likewise seeds mMonth, replacing the value taken from shownMonths above.
        mMonth = MONTHS[monthView.getCurrentItem()];
    }
}
