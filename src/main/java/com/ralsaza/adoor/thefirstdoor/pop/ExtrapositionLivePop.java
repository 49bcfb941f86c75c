/*
 * Dialog-styled activity that attaches an external video source to a live record; onStartAction
 * starts it with a link and a record id. It has two modes that share one action button, and
 * whichever view is visible decides the mode. In link mode the shown link is copied to the
 * clipboard, COPYLINKEXTERNALDEVICES is broadcast and the activity closes. In paste mode the
 * button acts only while its tag is true; it posts the record id and typed URL, and on status
 * "100000" it broadcasts OPENOUTERLINK with that URL and closes. The second button broadcasts
 * CLOSELINKEXTERNALDEVICES and closes.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.OpenOuterLink;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogActivity;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class ExtrapositionLivePop extends BaseDialogActivity {

    @Bind(R.id.title_extrapostion)
    TextView mTitleExtrapostion;
    @Bind(R.id.import_ed)
    EditText mImportEd;
    @Bind(R.id.import_tv)
    TextView mImportTv;
    @Bind(R.id.later_invite)
    Button mLaterInvite;
    @Bind(R.id.come_live)
    Button mComeLive;
    @Bind(R.id.invitelive_bg)
    AutoRelativeLayout mInviteliveBg;
    @Bind(R.id.ex_link)
    View mExLink;
    @Bind(R.id.ex_copy)
    View mExCopy;
    @Bind(R.id.bg_ll)
    AutoLinearLayout mBgLl;

    /**
     * Set from the "livelink" extra and shown in link mode; it stays null if the extra is absent.
     */
    private String mLiveLink = null;
    protected String mLiveRecordId;

    /**
     * The extra keys written here must match those read in initViews.
     */
    public static void onStartAction(Activity activity,String livelink,String live_record_id){

        Intent mIntent = new Intent(activity,ExtrapositionLivePop.class);
        mIntent.putExtra("livelink",livelink);
        mIntent.putExtra("live_record_id",live_record_id);
        activity.startActivity(mIntent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.extraposition_live_pop;
    }

    @Override
    protected void loadData() {
        exLinkShow();
    }

    @Override
    protected void initViews() {
        mLiveLink = getIntent().getStringExtra("livelink");
        mLiveRecordId = getIntent().getStringExtra("live_record_id");


    }

    @Override
    protected void initEvents() {
        mExCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exCopy();
            }
        });
        mExLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exLinkShow();
            }
        });
        mComeLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility acts as the mode switch; exLinkShow and exCopy each set the two views
                // to opposite states.
                if (mImportTv.getVisibility() == View.VISIBLE) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(mImportTv.getText().toString());
                    // The clipboard copy happens before this broadcast, so receivers can rely on
                    // the link already being on the clipboard.
                    Intent intent = new Intent("COPYLINKEXTERNALDEVICES");
                    sendBroadcast(intent);
                    Toast.makeText(ExtrapositionLivePop.this, "复制成功，粘贴到外置设备。", Toast.LENGTH_LONG).show();
                    finish();
                } else if (mImportEd.getVisibility() == View.VISIBLE) {
                    // A true tag means the field held text at its last update; when the tag is
                    // false, the tap does nothing.
                    if ((Boolean) mComeLive.getTag()) {
                        openOuterLink();
                    }
                }
            }
        });
        mImportEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit refreshes the button: non-empty text gives the active background and
                // tag true, empty text gives the gray one and tag false.
                if (!TextUtil.isEmpty(mImportEd.getText().toString())) {
                    mComeLive.setBackgroundResource(R.mipmap.bn_btn_bg);
                    mComeLive.setTag(true);
                } else {
                    mComeLive.setBackgroundResource(R.mipmap.bn_btn_bg_gray);
                    mComeLive.setTag(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        mLaterInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes without copying anything or sending a request.
                Intent intent = new Intent("CLOSELINKEXTERNALDEVICES");
                sendBroadcast(intent);
                Toast.makeText(ExtrapositionLivePop.this, "取消外置", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * Link mode shows mLiveLink, hides the edit field and sets the active background without
     * checking the link.
     */
    private void exLinkShow() {
        mImportTv.setText(mLiveLink);
        mImportTv.setVisibility(View.VISIBLE);
        mImportEd.setVisibility(View.GONE);
        mComeLive.setText("复制链接");
        mTitleExtrapostion.setText("将此链接复制到您的三方设备上，即可调取外置设备图像\n 例如：无人机，手持云台...");
        mComeLive.setBackgroundResource(R.mipmap.bn_btn_bg);
        mBgLl.setBackgroundResource(R.mipmap.bn_ex_link);

    }

    /**
     * Paste mode recomputes the button state from whatever the field already holds; for example,
     * text kept from an earlier switch leaves the button active.
     */
    private void exCopy() {

        mImportTv.setVisibility(View.GONE);
        mImportEd.setVisibility(View.VISIBLE);
        mComeLive.setText("启动");
        mTitleExtrapostion.setText("将链接复制到此文本框内，即可调取第三方设备图像\n 例如：网络摄像头...");
        if (!TextUtil.isEmpty(mImportEd.getText().toString())) {
            mComeLive.setBackgroundResource(R.mipmap.bn_btn_bg);
            mComeLive.setTag(true);
        } else {
            mComeLive.setBackgroundResource(R.mipmap.bn_btn_bg_gray);
            mComeLive.setTag(false);
        }

        mBgLl.setBackgroundResource(R.mipmap.bn_ex_paste);


    }

    /**
     * Builds the request body from mLiveRecordId and the field's text, then sends it through the
     * getData method of the base class.
     */
    protected void openOuterLink() {

        OpenOuterLink mOpenOuterLink = new OpenOuterLink();
        mOpenOuterLink.setLive_record_id(mLiveRecordId);
        final String externUrl = mImportEd.getText().toString();
        mOpenOuterLink.setExtern_url(externUrl);

        getData("2080/android",mOpenOuterLink.toString(),new StringCallback(){
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("2080/android",e.toString());
            }

            @Override
            public void onResponse(String response, int id) {

                Log.d("2080/android",response.toString());
                try {
                    JSONObject dataJson = new JSONObject(response);

                    // Only status "100000" counts as success; any other status shows the
                    // response's "msg" value as a toast and leaves the activity open.
                    if (dataJson.getString("status").equals("100000")) {

                        Intent mIntent = new Intent("OPENOUTERLINK");
                        // The URL captured when the request was sent is broadcast, so edits made
                        // while the request is in flight are not.
                        mIntent.putExtra("stringopenouterlink",externUrl);
                        sendBroadcast(mIntent);
                        finish();
                    } else {
                        ToastMessage.showToast(ExtrapositionLivePop.this, dataJson.getString("msg"));
                    }
                }catch(Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
