/*
 * Builds a full-width popup that reports how a finished quiz round went. It shows either a winner
 * panel with avatar, participant count, sentence and prize, or a loser panel with the winner count
 * and the amount missed. The constructor inflates the layout, starts a seven-second timer, picks
 * the panel from the data's status flag and dims the host window through backgroundAlpha. When the
 * timer ends, it dismisses the popup and sets the window alpha back to 1. The constructor does not
 * show the popup, so the countdown runs from construction, not from display.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.liveanswer.bean.LiveAnswerFinishEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public class PopLiveAnswerFinish extends PopupWindow{

    /**
     * The host window whose alpha is dimmed and later restored; the popup only changes that
     * window's attributes.
     */
    private final Window mWindow;
    private View mView;

    public PopLiveAnswerFinish(Context context, LiveAnswerFinishEntity mLiveAnswerFinishEntity,Window window){
        super(context);
        mWindow = window;
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mLayoutInflater.inflate(R.layout.layout_liveanswerfinish,null);
        // timer is a field initializer, so it already exists here: Java runs initializers after
        // super(context) and before the rest of this body.
        timer.start();
        ll1= (LinearLayout) mView.findViewById(R.id.ll1);
        relave_succeed= (LinearLayout) mView.findViewById(R.id.relave_succeed);
        relave_failure = (LinearLayout) mView.findViewById(R.id.relave_failure);
        text_loser_num = (TextView) mView.findViewById(R.id.text_loser_num);
        text_loser_money = (TextView) mView.findViewById(R.id.text_loser_money);
        text_peple_success_num= (TextView)mView.findViewById(R.id.text_peple_success_num);
        text_sussess_num = (TextView) mView.findViewById(R.id.text_sussess_num);
        text_success_money= (TextView) mView.findViewById(R.id.text_success_money);
        image_success_header = (CircleImageView) mView.findViewById(R.id.image_success_header);
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside touches are not made to dismiss the popup, so the timer closes it unless the
        // caller dismisses it first.
        setOutsideTouchable(false);
        setAnimationStyle(R.style.PopupAnimation);
        // A true isStatus picks the winner panel and false picks the loser panel; either branch
        // dims the window to 0.4.
        if (mLiveAnswerFinishEntity.getData().isStatus()){
            showSuccessView(context,mLiveAnswerFinishEntity.getData());
        }else {
            showLoserView(mLiveAnswerFinishEntity.getData());
        }
        setClippingEnabled(false);

    }

    LinearLayout ll1;
    LinearLayout relave_succeed;
    LinearLayout relave_failure;
    TextView text_loser_num;
    TextView text_loser_money;
    TextView text_peple_success_num;
    TextView text_sussess_num;
    TextView text_success_money;
    CircleImageView image_success_header;

    // 7秒后自动关闭弹窗并恢复背景
    private CountDownTimer timer =new CountDownTimer(7000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }
        @Override
        public void onFinish() {
            timer.cancel();
            dismiss();
            // Restores full opacity, undoing the 0.4 dim set by either panel.
            backgroundAlpha(1f);
        }
    };

    private void showLoserView(LiveAnswerFinishEntity.DataBean mDataBean){
        backgroundAlpha(0.4f);
        relave_succeed.setVisibility(View.GONE);
        relave_failure.setVisibility(View.VISIBLE);
        // Html.fromHtml turns the font markup into styled text, with the numbers inserted between
        // the fixed phrases.
        text_loser_num.setText(Html.fromHtml("<font color='#666666' size='20'>共有</font><font color='#666666' size='20' weight='bold'>"+mDataBean.getWinning_num()+"</font><font color='#666666' size='20'>位房产答人挑战成功</font>"));
        text_loser_money.setText(Html.fromHtml("<font color='#333333' size='40' weight='bold' >您与 </font><font color='#ff7711' size='80' weight='bold' >¥"+mDataBean.getGet_amount()+"</font><font color='#333333' size='40' weight='bold' > 奖金擦肩而过</font>"));

    }
    private void showSuccessView(Context context,LiveAnswerFinishEntity.DataBean data){
        backgroundAlpha(0.4f);
        relave_succeed.setVisibility(View.VISIBLE);
        relave_failure.setVisibility(View.GONE);
        text_peple_success_num.setText(Html.fromHtml("<font color='#666666' size='20'>"+data.getTotal_num()+"</font><font color='#666666' size='20'>人和你一起参与房产知识竞答</font>"));
        // The sentence is shown as plain text; the "" prefix makes a null show as null.
        text_sussess_num.setText(""+data.getSentence());
        text_success_money.setText(Html.fromHtml("<font color='#333333' size='40' weight='bold' >恭喜获得奖金</font><font color='#ff7711' size='60' weight='semibold' >¥"+data.getGet_amount()+"</font>"));

        Glide.with(context)
                .load(data.getAvatar())
                .centerCrop()
                .crossFade()
                .into(image_success_header);



    }

    /**
     * 设置界面背景的透明度
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha){
        // The attributes are read, changed and written back because a change to the returned
        // LayoutParams takes effect only through setAttributes.
        WindowManager.LayoutParams lp=mWindow.getAttributes();
        lp.alpha=bgAlpha;
        mWindow.setAttributes(lp);
    }

}
