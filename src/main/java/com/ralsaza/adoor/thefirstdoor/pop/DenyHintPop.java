/*
 * Modal dialog shown over an Activity, with a scrollable message and three actions. One button
 * dismisses, calls MyApplication init and stores true under "is_first_load". Another finishes the
 * activity and ends the process. A text link opens ConventionActivity with "title" and "url"
 * extras. The message view claims vertical drags from its parent so long text scrolls inside the
 * dialog. Views are found in onCreateView and the click listeners are attached later in
 * setUiBeforShow, which depends on that order.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.ConventionActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

public class DenyHintPop extends BaseDialog<DenyHintPop> {


    /**
     * Typed as an Activity rather than a Context because the buttons call finish and startActivity
     * on it.
     */
    private final Activity context;
    private TextView text_deny;

    public DenyHintPop(Activity context) {
        super(context);
        this.context = context;
    }

    private TextView okTv;
    private TextView contentTv;
    private TextView no_tv;

    public View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_deny_hint, null);
        okTv = (TextView) view.findViewById(R.id.ok_tv);
        contentTv = (TextView) view.findViewById(R.id.content_tv);
        no_tv = (TextView) view.findViewById(R.id.no_tv);
        text_deny = (TextView) view.findViewById(R.id.text_deny);
        // Touching outside does not cancel, so the dialog closes only through its buttons.
        setCanceledOnTouchOutside(false);
        //让textview可以上下滚动
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        /**
         * 控制父控件和子控件之间的事件拦截，让父控件不能拦截，使textview响应滑动。
         */
        contentTv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取手指触摸方式
                if (event.getAction() == MotionEvent.ACTION_DOWN) {//按下textview事件。
                    v.getParent().requestDisallowInterceptTouchEvent(true); // 通知父容器，该事件你不能拦截（父容器不能执行ontouch事件）

                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) { //移动该事件，
                    v.getParent().requestDisallowInterceptTouchEvent(true);



                }
                if (event.getAction() == MotionEvent.ACTION_UP) { //离开textview事件。
                    v.getParent().requestDisallowInterceptTouchEvent(false); // 允许父容器执行滑动事件

                }

                // Returning false lets the TextView still handle the event, so its scrolling
                // movement method keeps working.
                return false;
            }
        });

        return view;
    }


    public void setUiBeforShow() {
        // Order here is dismiss, then application-wide init, then the preference write.
        no_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                MyApplication.getInstance().init();
                PreferencesUtils.putBoolean(context, "is_first_load", true);
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                context.finish();
                // finish is followed by System.exit(0), which ends the whole process rather than
                // only this activity.
                System.exit(0);


            }
        });
        text_deny.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                // A relative path, passed unchanged in the "url" extra to ConventionActivity.
                bundle.putString("url", "wap/privacy/android");
                Intent intent = new Intent(context,
                        ConventionActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


    }
}
