/*
 * Shows a full-screen red-packet sending dialog as a PopupWindow over a host Window, which it dims
 * while the dialog is open. showPopupWindow must run first: it inflates the layout, fills the view
 * fields, shows the popup and sets the host alpha to 0.3, and only then attaches this object as
 * click and touch listener. Tapping the close icon dismisses the popup and restores alpha 1.
 * Lifting a finger on any of the three text fields shows a toast and forces the soft keyboard up.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

public class PopRedPacket implements View.OnClickListener, View.OnTouchListener {

    private Context mContext;
    private Window mWindow;
    private View mView;
    RelativeLayout mCongzhi;
    ImageView mNo;
    EditText mEtRedpacketNum;
    EditText mEtDiamondNum;
    EditText mContent;
    TextView mTextView9;
    TextView mDiamondNum;
    TextView mZhuanshi;
    Button mSendDiamond;

    private PopupWindow pop;

    /**
     * Keeps the context used for inflation and the host Window whose alpha backgroundAlpha
     * changes; nothing is built until showPopupWindow is called.
     */
    public PopRedPacket(Context context, Window window) {
        mContext = context;
        mWindow = window;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.rp_send_packet_dialog, null);
        mNo = (ImageView) mView.findViewById(R.id.no);
        mEtRedpacketNum = (EditText) mView.findViewById(R.id.et_redpacket_num);
        mEtDiamondNum = (EditText) mView.findViewById(R.id.et_diamond_num);
        mContent = (EditText) mView.findViewById(R.id.content);
        mTextView9 = (TextView) mView.findViewById(R.id.textView9);
        mDiamondNum = (TextView) mView.findViewById(R.id.diamond_num);
        mZhuanshi = (TextView) mView.findViewById(R.id.zhuanshi);
        mSendDiamond = (Button) mView.findViewById(R.id.send_diamond);

        // Both dimensions are MATCH_PARENT, so the popup covers the whole screen, and the dimming
        // is done on the host window rather than drawn by the popup.
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //关键:使此PopupWindow具有焦点,不能省略修改背景的部分
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));//要为popWindow设置一个背景才有效
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        backgroundAlpha(0.3f);        //设置背景

        mNo.setOnClickListener(this);
        mSendDiamond.setOnClickListener(this);
        mZhuanshi.setOnClickListener(this);

        mEtRedpacketNum.setOnTouchListener(this);
        mEtDiamondNum.setOnTouchListener(this);
        mContent.setOnTouchListener(this);
    }

    public void setContent(String content) {
    }

    /**
     * 设置背景的透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Reads the host window's layout params, edits them and writes them back, because the
        // change only takes effect once setAttributes is called; the value is 0.3 when the dialog
        // is shown and 1 when it is closed.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1f);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the finger-up event acts, so one tap shows one toast and one keyboard request
        // instead of one for the down and each move event.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return false;
        }
        switch (v.getId()) {
            case R.id.content:
                ToastMessage.showToast(mContext, "ddd");

                showInputMethodForQuery(mContext, mContent);
                break;
            case R.id.et_redpacket_num:
                ToastMessage.showToast(mContext, "ddd");

                showInputMethodForQuery(mContext, mEtRedpacketNum);
                break;
            case R.id.et_diamond_num:
                ToastMessage.showToast(mContext, "ddd");

                showInputMethodForQuery(mContext, mEtDiamondNum);
                break;
        }

        // Returning false leaves the event to the EditText, which still takes focus and places the
        // cursor as usual.
        return false;
    }

    /**
     * Toggles the soft keyboard through the input method service with SHOW_FORCED; the view
     * argument is not used.
     */
    public static void showInputMethodForQuery(Context context, View view) {
        // 强制显示键盘
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }
}
