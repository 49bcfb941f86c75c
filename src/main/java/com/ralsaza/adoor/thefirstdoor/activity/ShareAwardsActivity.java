/*
 * Shows a share-reward screen and lets the user share a picture, a web link or a live-viewing
 * invitation to WeChat Moments through ShareGateway. onCreate inflates the layout, binds the
 * views, then getVIew reads the intent extras and uses share_type to choose which preview is
 * visible and what it shows. getViewListener wires the buttons, and the share button builds
 * content for the same share_type. The share SDK reports back through umShareListener, which needs
 * onActivityResult forwarding. A successful share calls reportShareSuccess, which posts the reward
 * data to the server and shows a popup based on the JSON reply.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ShareAwardParam;
import com.ralsaza.adoor.thefirstdoor.pop.PopWindowShare;
import com.ralsaza.adoor.thefirstdoor.share.ShareGateway;
import com.ralsaza.adoor.thefirstdoor.share.ShareLinks;
import com.ralsaza.adoor.thefirstdoor.share.WebPageUrl;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ImageOption;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 分享奖界面
 */

public class ShareAwardsActivity extends Activity {

    /**
     * These fields are package-private so the view binder in this package can assign them when
     * ButterKnife.bind runs; they are null before that call.
     */
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.guize)
    ImageView mGuize;
    @Bind(R.id.share_image)
    ImageView mShareImage;
    @Bind(R.id.share_fitname)
    TextView mShareFitname;
    @Bind(R.id.share_context)
    LinearLayout mShareContext;
    @Bind(R.id.share_imageurl)
    ImageView mShareImageurl;
    @Bind(R.id.present)
    ImageButton mPresent;

    /**
     * Holds "picture", "link" or "live". Any other value, or a missing extra, leaves the preview
     * as the layout defines it and makes the share button do nothing.
     */
    private String shareType;
    private String share_content;
    private String share_id;
    /**
     * Both ids fall back to 0 when the intent lacks them. They are sent to the server unless the
     * screen was opened from the map.
     */
    private int live_record_id;
    private int share_reward_id;
    private String shareUlrl;
    private String img_url;
    private String house_name;

    private PopWindowShare pop;
    private int share_silver;
    private String share_image;
    private String broker_name;

    /**
     * Pixel size of the shared picture, passed on to ImageActivity. These are only read in picture
     * mode, so they stay 0 otherwise.
     */
    private int mW;
    private int mH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareaward);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also precede getVIew, which uses the bound fields at once.
        ButterKnife.bind(this);
        getVIew();
        getViewListener();
        MyApplication.addActivity(this);
    }

    private void getVIew() {
        mMainTitle.setText("分享奖");
        // String extras read here are null when absent; the equals checks below are called on the
        // literal, so a null share type simply matches no branch.
        shareType = getIntent().getStringExtra("share_type");
        share_content = getIntent().getStringExtra("share_content");
        share_id = getIntent().getStringExtra("share_id");
        live_record_id = getIntent().getIntExtra("live_record_id", 0);
        share_reward_id = getIntent().getIntExtra("share_reward_id", 0);
        share_silver = getIntent().getIntExtra("share_silver", 0);
        broker_name = getIntent().getStringExtra("broker_name");
        // Picture mode shows the single large image and hides the link-style card.
        if ("picture".equals(shareType)) {
            mShareImageurl.setVisibility(View.VISIBLE);
            mShareContext.setVisibility(View.GONE);
            share_image = getIntent().getStringExtra("share_image");
            mW = Integer.valueOf(getIntent().getIntExtra("share_w", 0));
            mH = Integer.valueOf(getIntent().getIntExtra("share_h", 0));
            // ImageLoader loads share_image asynchronously into the picture view using the shared
            // list display options.
            ImageLoader.getInstance().displayImage(share_image, mShareImageurl, ImageOption.getListOptions());
        } else if ("link".equals(shareType)) {
            mShareImageurl.setVisibility(View.GONE);
            mShareContext.setVisibility(View.VISIBLE);
            img_url = getIntent().getStringExtra("img_url");
            house_name = getIntent().getStringExtra("house_name");
            shareUlrl = getIntent().getStringExtra("share_url");
            mShareFitname.setText(house_name);
            ImageLoader.getInstance().displayImage(img_url, mShareImage, ImageOption.getListOptions());
        } else if ("live".equals(shareType)) {
            mShareImageurl.setVisibility(View.GONE);
            mShareContext.setVisibility(View.VISIBLE);
            share_image = getIntent().getStringExtra("share_image");
            house_name = getIntent().getStringExtra("house_name");
            img_url = getIntent().getStringExtra("img_url");

            // For example, a house_name of "A" gives "我在A项目邀你来直播看房，快点加入吧！"; a missing house_name
            // is concatenated as "null".
            mShareFitname.setText("我在" + house_name + "项目邀你来直播看房，快点加入吧！");
            ImageLoader.getInstance().displayImage(img_url, mShareImage, ImageOption.getListOptions());
        }
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getViewListener() {
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mShareContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only checks that shareUlrl is non-empty; it starts nothing.
                if (shareUlrl != null && !shareUlrl.equals("")) {
                }
            }
        });

        mShareImageurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // share_image is only read in picture and live mode, and in live mode this view is
                // hidden, so in practice the tap opens the full image only for a picture share
                // with a non-empty URL.
                if (share_image != null && !share_image.equals("")) {
                    Intent intent1 = new Intent(ShareAwardsActivity.this, ImageActivity.class);
                    intent1.putExtra("img_url", share_image);
                    intent1.putExtra("width", mW);
                    intent1.putExtra("height", mH);
                    startActivity(intent1);
                }
            }
        });

        mPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every branch targets SHARE_MEDIA.WEIXIN_CIRCLE and hands the same
                // umShareListener to ShareGateway, so the outcome of each share arrives in that
                // listener.
                if ("picture".equals(shareType)) {
                    ShareGateway.shareImage(ShareAwardsActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                            new UMImage(ShareAwardsActivity.this, share_image),
                            umShareListener);
                } else if ("link".equals(shareType)) {
                    // The server-supplied share_url is wrapped by WebPageUrl.fromServer.
                    // house_name is passed as the title, as the description and as the final text
                    // argument.
                    ShareGateway.shareWeb(ShareAwardsActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                            WebPageUrl.fromServer(shareUlrl),
                            house_name,
                            house_name,
                            new UMImage(ShareAwardsActivity.this, img_url),
                            house_name,
                            umShareListener);
                } else if ("live".equals(shareType)) {
                    // For example, broker "B" and house "A" give "你与房子只有一扇门的距离，B在A项目直播，邀请你来看房！".
                    // This text is used as both the description and the final text argument.
                    String desc = "你与房子只有一扇门的距离，" + broker_name + "在" + house_name + "项目直播，邀请你来看房！";
                    ShareGateway.shareWeb(ShareAwardsActivity.this,
                            SHARE_MEDIA.WEIXIN_CIRCLE,
                            ShareLinks.liveWeChatUrl(
                                    String.valueOf(live_record_id),
                                    String.valueOf(PreferencesUtils.getInt(ShareAwardsActivity.this, "share_uid"))),
                            "我在" + house_name + "项目直播，邀请你来看房！",
                            desc,
                            new UMImage(ShareAwardsActivity.this, img_url),
                            desc,
                            umShareListener);
                }
            }
        });
    }

    /**
     * Only a successful share reaches the server through reportShareSuccess(); errors and cancellations just
     * show a toast.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only this callback leads to the server report and any reward.
            reportShareSuccess();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareAwardsActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShareAwardsActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK completes its WeChat flow through activity results. Without this
        // forwarding, umShareListener would not be told the outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 分享成功接口
     */
    private void reportShareSuccess() {
        ShareAwardParam sPaarm = new ShareAwardParam();
        // Shares started from the map send the source name and from_id. Otherwise the live record
        // and reward ids read in getVIew are sent.
        if (getIntent().getStringExtra("from") != null && "map".equals(getIntent().getStringExtra("from"))) {
            sPaarm.setFrom(getIntent().getStringExtra("from"));
            sPaarm.setFrom_id(getIntent().getIntExtra("from_id", 0));
        } else {
            sPaarm.setLive_record_id(live_record_id);
            sPaarm.setShare_reward_id(share_reward_id);
        }
        // The request carries the app version code, a Bearer header built from the stored
        // app_token, and the parameter object serialized with toString under "data".
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer "
                        + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1094/android")
                .addParams("data", sPaarm.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject xqvalue = new JSONObject(response);
                            // A top-level status of "100000" counts as success. Any other status
                            // shows the server's msg text instead of the popup.
                            if (xqvalue.getString("status").equals("100000")) {
                                ToastMessage.showToast(ShareAwardsActivity.this, "分享成功");
                                // The popup is shown before its text is chosen, so a data.status
                                // other than 1 leaves it with whatever content PopWindowShare
                                // starts with.
                                pop = new PopWindowShare(ShareAwardsActivity.this, getWindow());
                                pop.showPopupWindow();
                                // With share_silver 5 and is_shared true, the text becomes
                                // "分享成功\n恭喜您获得5钻石"; with is_shared false, only "分享成功" is shown.
                                if (xqvalue.getJSONObject("data").getInt("status") == 1 && xqvalue.getJSONObject("data").getBoolean("is_shared")) {
                                    pop.setContent("分享成功\n恭喜您获得" + share_silver + "钻石");
                                } else if (xqvalue.getJSONObject("data").getInt("status") == 1 && !xqvalue.getJSONObject("data").getBoolean("is_shared")) {
                                    pop.setContent("分享成功");
                                }
                            } else {
                                ToastMessage.showToast(ShareAwardsActivity.this, xqvalue.getString("msg"));
                            }
                        } catch (Exception e) {
                            // A reply that is not JSON or lacks a key read above ends here, with
                            // no message to the user.
                            e.printStackTrace();
                        }

                    }
                });
    }
}
