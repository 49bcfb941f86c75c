/*
 * Shows a full-screen popup describing a person from a DingFangEditEntity (nickname, rank icon,
 * avatar and sex icon) with controls to phone or message them. While it shows, the host window is
 * dimmed and the triggering button is disabled. A tap on the phone, message or close control
 * dismisses the popup, restores the window alpha and finishes the host activity, which must be a
 * DingFangOrYuYueActivity. Every shown value comes from mEntity.getData(), so the entity and its
 * data must be non-null when showPopupWindow runs.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.DingFangOrYuYueActivity;
import com.ralsaza.adoor.thefirstdoor.entity.DingFangEditEntity;
import com.ralsaza.adoor.thefirstdoor.utils.ImageOption;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

public class DingFangSubmitPop implements View.OnClickListener{
    private PopupWindow pop;
    private View mView;
    private ImageView no;
    private Context mContext;
    private Window mWindow;
    private View btn;
    private TextView nikename;
    private LinearLayout message;
    private LinearLayout phone;
    private CircleImageView portrait;
    private ImageView rank;
    private ImageView live_sex;
    private TextView yes;
    private DingFangEditEntity mEntity;
    private DingFangOrYuYueActivity mActivity;
    /**
     * The entity supplies every displayed value, plus the number and the chat id that the phone
     * and message controls use.
     */
    public DingFangSubmitPop(Context context, Window window , View btn, DingFangEditEntity entity){
        this.mContext = context;
        this.mWindow = window;
        this.btn = btn;
        this.mEntity = entity;
    }
    public void showPopupWindow(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_dingfangsubmit_layout, null);
        no = (ImageView) mView.findViewById(R.id.no);
        nikename = (TextView) mView.findViewById(R.id.nikename);
        rank = (ImageView) mView.findViewById(R.id.rank);
        live_sex = (ImageView) mView.findViewById(R.id.live_sex);
        message = (LinearLayout) mView.findViewById(R.id.message);
        phone = (LinearLayout) mView.findViewById(R.id.phone);
        portrait = (CircleImageView) mView.findViewById(R.id.ivItemPortrait);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        backgroundAlpha(0.3f);
        // The button stays disabled until the close control re-enables it; the phone and message
        // paths finish the activity without re-enabling it.
        btn.setClickable(false);
        no.setOnClickListener(this);
        nikename.setText(mEntity.getData().getNickname());
        // Rank is handed the level and the ImageView to fill in.
        Rank.getInstance().selectRank(mEntity.getData().getLevel(), rank);
        message.setOnClickListener(this);
        phone.setOnClickListener(this);
        ImageLoader.getInstance().displayImage(mEntity.getData().getThumb_avatar(), portrait, ImageOption.getListOptions());
        // Any sex value other than exactly "male", including null, shows the woman icon; calling
        // equals on the literal avoids a NullPointerException when the value is null.
        if("male".equals(mEntity.getData().getSex())){
            live_sex.setBackgroundResource(R.mipmap.bn_man);
        }else{
            live_sex.setBackgroundResource(R.mipmap.bn_woman);
        }
    }
    public void setContent(String content){

    }
    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha float
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }
    @Override
    public void onClick(View v) {
        // The cast runs on every click, so a context that is not a DingFangOrYuYueActivity throws
        // here before any branch runs.
        mActivity = (DingFangOrYuYueActivity) mContext;
        switch (v.getId()) {
            case R.id.phone:
                // The same number is passed twice: once with a "tel:" prefix as a dial URI and
                // once bare, together with the nickname.
                RingUp.getInstance().call(mContext, "tel:" + mEntity.getData().getSecret_mobile(),
                        mEntity.getData().getSecret_mobile(), mEntity.getData().getNickname());
                pop.dismiss();
                backgroundAlpha(1f);
                mActivity.finish();
                break;
            case R.id.message:
                // The chat target is the entity's numeric id turned into a string, so 42 becomes
                // "42".
                RongIM.getInstance().startPrivateChat(mContext, String.valueOf(mEntity.getData().getId()),
                        mEntity.getData().getNickname());
                pop.dismiss();
                backgroundAlpha(1f);
                mActivity.finish();
                break;
            // Closing finishes the host activity as well as the popup, and re-enables the button
            // before doing so.
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1f);
                btn.setClickable(true);
                mActivity.finish();
                break;
            case R.id.yes:
                btn.setClickable(true);
                break;
        }
    }
}
