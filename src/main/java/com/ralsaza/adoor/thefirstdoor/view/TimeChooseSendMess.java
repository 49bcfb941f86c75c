/*
 * Opens a dialog with a date-time wheel set to the current minute and, on confirmation, sends a
 * fixed private text message to the broker of the given live-list entry. The constructor stores
 * the entry and immediately calls showTime. showTime inflates the picker layout, prepares the
 * wheel and shows an AlertDialog, whose yes and no views both route to onClick. Confirming hands
 * the message to the IM client and dismisses the dialog at once. The send result arrives later in
 * the callback, which logs it and shows a toast on success.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.MapFindLiveEntity;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeChooseSendMess implements View.OnClickListener {
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Activity mContext;
    private TextView view;
    private WheelMain wheelMain;
    private AlertDialog alertDialog;
    private MapFindLiveEntity.DataBean.LiveListBean mBean;
    private static String TAG = "TimeChooseSendMess";

    public TimeChooseSendMess(Activity context, MapFindLiveEntity.DataBean.LiveListBean mBean, TextView view) {
        mContext = context;
        this.view = view;
        this.mBean = mBean;
        showTime();
    }

    public void showTime() {
        Calendar calendar = Calendar.getInstance();
        View timepickerview = LayoutInflater.from(mContext).inflate(R.layout.timepicker, null);
        TextView yes = (TextView) timepickerview.findViewById(R.id.yes);
        TextView nos = (TextView) timepickerview.findViewById(R.id.no);
        ScreenInfo screenInfo = new ScreenInfo(mContext);
        wheelMain = new WheelMain(timepickerview, true);
        wheelMain.screenheight = screenInfo.getHeight();
        // MONTH is zero-based, hence the +1. Fields are not zero-padded, so at 9:05 the text ends
        // in "9:5".
        String time = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
        Log.i("timetime", "" + time);
        if (JudgeDate.isDate(time, "yyyy-MM-dd HH:mm")) {
            try {
                // Parsing the text back keeps the same minute but drops seconds and milliseconds
                // from the calendar. SimpleDateFormat accepts the unpadded numbers, so "9:5"
                // parses as 09:05. If parsing fails, the calendar keeps the full current time.
                calendar.setTime(dateFormat.parse(time));
                Log.i("timetime", "" + dateFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // This is the zero-based month again, passed unchanged to the wheel.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelMain.initDateTimePicker(year, month, day, hour, minute);
        // show() builds and displays the dialog in one step; the listeners below are attached to
        // views already inside it.
        alertDialog = new AlertDialog.Builder(mContext).setView(timepickerview).show();
        yes.setOnClickListener(this);
        nos.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes:
                MessageContent messageContent = new TextMessage("预约直播消息");
                // The conversation is private and its target id is the broker uid as a string. The
                // message text is fixed and does not include the time set on the wheel.
                RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, String.valueOf(mBean.getBroker_uid()), messageContent, "", "", new RongIMClient.SendMessageCallback() {

                    @Override
                    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                        Log.i(TAG, "发送消息失败" + integer + "     " + errorCode);
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        Log.i(TAG, "发送消息成功");
                        ToastMessage.showToast(mContext, "成功");
                    }
                });
                // The dialog is closed without waiting for either send callback, so a failure is
                // only logged.
                alertDialog.dismiss();
                break;
            case R.id.no:
                alertDialog.dismiss();
                break;
        }
    }
}
