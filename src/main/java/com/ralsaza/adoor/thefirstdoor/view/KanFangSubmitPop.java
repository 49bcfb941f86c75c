/*
 * Shows a contact card for the person in a KanFangEditEntity: nickname, level icon, avatar and sex
 * icon, with buttons to call or message them. The host context must be a DingFangOrYuYueActivity,
 * because every click casts it. The close, phone and message actions all dismiss the popup and
 * finish that activity. The phone action dials the entity's secret_mobile through RingUp, and the
 * message action opens a RongIM private chat with the entity's id.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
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
import com.ralsaza.adoor.thefirstdoor.entity.KanFangEditEntity;
import com.ralsaza.adoor.thefirstdoor.utils.ImageOption;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

public class KanFangSubmitPop implements View.OnClickListener {
    private Context mContext;
    private View btn;
    private PopupWindow pop;
    private Window mWindow;
    private View mView;
    private ImageView no;
    private TextView yes;
    /**
     * Supplies every value the card shows, plus the phone number and user id the actions use; it
     * is only read.
     */
    private KanFangEditEntity mEntity;
    /**
     * Set on each click from mContext. A context of any other type throws ClassCastException
     * before any branch runs.
     */
    private DingFangOrYuYueActivity mActivity;
    private ImageView live_sex;
    private TextView nikename;
    private ImageView rank;
    private LinearLayout message;
    private LinearLayout phone;
    private CircleImageView portrait;

    public KanFangSubmitPop(Context context, Window window, View btn, KanFangEditEntity entity) {
        mContext = context;
        mWindow = window;
        this.btn = btn;
        mEntity = entity;
    }

    public void showPopupWindow() {
        // Each call builds new views and a new PopupWindow, and the listeners that lead to onClick
        // are attached only here.
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_kanfangsubmit_layout, null);
        no = (ImageView) mView.findViewById(R.id.no);
        live_sex = (ImageView) mView.findViewById(R.id.live_sex);
        nikename = (TextView) mView.findViewById(R.id.nikename);
        rank = (ImageView) mView.findViewById(R.id.rank);
        message = (LinearLayout) mView.findViewById(R.id.message);
        phone = (LinearLayout) mView.findViewById(R.id.phone);
        portrait = (CircleImageView) mView.findViewById(R.id.ivItemPortrait);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        // At 0.3 the activity window is 30% opaque behind the popup.
        backgroundAlpha(0.3f);
        btn.setClickable(false);
        no.setOnClickListener(this);
        nikename.setText(mEntity.getData().getNickname());
        Rank.getInstance().selectRank(mEntity.getData().getLevel(), rank);
        message.setOnClickListener(this);
        phone.setOnClickListener(this);
        // The avatar loads through Universal Image Loader with the shared list options, so the
        // image can appear after the popup is shown.
        ImageLoader.getInstance().displayImage(mEntity.getData().getThumb_avatar(), portrait, ImageOption.getListOptions());
        // Only the exact string male picks the man icon; female, any other value or null picks the
        // woman icon. Calling equals on the literal keeps a null sex from throwing.
        if ("male".equals(mEntity.getData().getSex())) {
            live_sex.setBackgroundResource(R.mipmap.bn_man);
        } else {
            live_sex.setBackgroundResource(R.mipmap.bn_woman);
        }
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
        mActivity = (DingFangOrYuYueActivity) mContext;
        switch (v.getId()) {
            case R.id.yes:
                btn.setClickable(true);
                break;
            case R.id.no:
                // Closing restores full alpha and unlocks the button before the host activity is
                // finished.
                pop.dismiss();
                backgroundAlpha(1f);
                btn.setClickable(true);
                mActivity.finish();
                break;
            case R.id.phone:
                // Builds a tel: URI from secret_mobile, and also passes the bare number and the
                // nickname to RingUp.
                RingUp.getInstance().call(mContext, "tel:"+mEntity.getData().getSecret_mobile(),
                        mEntity.getData().getSecret_mobile(),mEntity.getData().getNickname());
                pop.dismiss();
                mActivity.finish();
                break;
            case R.id.message:
                // RongIM takes the target user id as a String, so the id is converted with
                // String.valueOf; the nickname is passed as the chat title.
                RongIM.getInstance().startPrivateChat(mContext, String.valueOf(mEntity.getData().getId()), mEntity.getData().getNickname());
                pop.dismiss();
                mActivity.finish();
                break;
        }
    }

    public void setContent(String content) {

    }
}
