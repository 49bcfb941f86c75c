/*
 * Dialog-style activity whose layout holds a title, content text, an image and four share buttons,
 * all held in @Bind fields that ShareQR_CodeAct$$ViewBinder fills. actionStart opens it with no
 * extras, and every overridden hook (loadData, initViews, initEvents, initVariables) is empty, so
 * this class sets no text, image or click handling of its own.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogActivity;

public class ShareQR_CodeAct extends BaseDialogActivity {


    @Bind(R.id.finsh)
    ImageView mFinsh;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.content)
    TextView mContent;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.share_weixin)
    Button mShareWeixin;
    @Bind(R.id.share_weibo)
    Button mShareWeibo;
    @Bind(R.id.share_qq)
    Button mShareQq;
    @Bind(R.id.share_msg)
    Button mShareMsg;

    /**
     * Starts the dialog with a bare intent; no data is passed, so nothing in the screen depends on
     * the caller.
     */
    public static void actionStart(Activity activity) {

        Intent intent = new Intent(activity, ShareQR_CodeAct.class);
        activity.startActivity(intent);
    }

    /**
     * Layout inflated for this dialog; its ids must include every id the binder looks up, or
     * binding fails.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_qraode;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }


}
