/*
 * Shows a share sheet for a live or trailer broadcast and prepares two cover bitmaps before
 * handing each share to BNShareUitls. actionStart packs every share parameter into the launching
 * Intent, and every later step reads them back from getIntent(). initEvents needs initViews to
 * have run first, because it wires listeners onto share buttons that initViews finds inside a
 * separately inflated page. For image shares the share image is downloaded straight into bitmap;
 * otherwise two cover requests are chained (friends-circle cover, then chat cover, on live or
 * trailer endpoints), and their image URLs are downloaded on background threads into bitmap and
 * wxbitmap.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.CustomClickListener;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ShareMiniImageEntity;
import com.ralsaza.adoor.thefirstdoor.utils.BNShareUitls;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.view.PageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class ShareLiveAct extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.pageview)
    PageView mPageview;
    @Bind(R.id.page_one)
    ImageView mPageOne;
    @Bind(R.id.page_two)
    ImageView mPageTwo;
    @Bind(R.id.ll)
    AutoRelativeLayout mLl;
    private LayoutInflater inflater;
    /**
     * Written by the download threads and read on the UI thread in getShare; volatile makes the
     * latest assignment visible there. It holds the friends-circle cover, or the share image
     * itself for image shares.
     */
    volatile Bitmap bitmap;
    /**
     * Chat cover, filled by returnwxBitMap. It stays null for image shares because nothing else
     * downloads it.
     */
    volatile Bitmap wxbitmap;
    UMImage image;
    /**
     * These six buttons live in the page inflated in initViews, not in the activity layout, so the
     * binder cannot reach them.
     */
    AutoLinearLayout mShareCircle;
    AutoLinearLayout mShareWeixin;
    AutoLinearLayout mShareQQ;
    AutoLinearLayout mShareZone;
    AutoLinearLayout mShareWeibo;
    AutoLinearLayout mShareNote;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_sharelive;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        inflater = LayoutInflater.from(this);
        // The share page is inflated with no parent so that it can be handed to the PageView
        // afterwards.
        LinearLayout page_one = (LinearLayout) inflater.inflate(R.layout.activity_sharepageone, null);


        // The lookups go through page_one because the buttons exist only in that inflated
        // hierarchy.
        mShareCircle=(AutoLinearLayout)page_one.findViewById(R.id.share_circle);
        mShareWeixin=(AutoLinearLayout)page_one.findViewById(R.id.share_weixin);
        mShareQQ=(AutoLinearLayout)page_one.findViewById(R.id.share_QQ);
        mShareZone=(AutoLinearLayout)page_one.findViewById(R.id.share_zone);
        mShareWeibo=(AutoLinearLayout)page_one.findViewById(R.id.share_weibo);
        mShareNote=(AutoLinearLayout)page_one.findViewById(R.id.share_note);

        mPageview.addPage(page_one);
        // The entry animation is loaded as a TranslateAnimation, so the cast fails if
        // R.anim.activity_come is not a translate animation.
        TranslateAnimation mTransformation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.activity_come);
        mPageview.setAnimation(mTransformation);
        mPageview.startAnimation(mTransformation);
    }

    @Override
    protected void initEvents() {
        mShareCircle.setOnClickListener(this);
        mShareWeixin.setOnClickListener(this);
        mShareQQ.setOnClickListener(this);
        mShareZone.setOnClickListener(this);
        mShareWeibo.setOnClickListener(this);
        mShareNote.setOnClickListener(this);
        mLl.setOnClickListener(this);

        mPageview.setOnDownActionListener(new PageView.OnDownActionListener() {

            @Override
            public void OnDown(int page) {
                Log.d("pagessss",page+"");
                if(page==1){

                    mPageOne.setBackgroundResource(R.mipmap.bn_live_page_o);
                    mPageTwo.setBackgroundResource(R.mipmap.bn_live_page_g);
                }else{

                    mPageOne.setBackgroundResource(R.mipmap.bn_live_page_g);
                    mPageTwo.setBackgroundResource(R.mipmap.bn_live_page_o);
                }
            }
        });
        // "image" shares skip the cover endpoints and download Share_img_url directly into bitmap.
        // Any other type fetches generated covers instead.
        if (getIntent().getStringExtra("Share_type").equals("image")) {
            Runnable networkTask = new Runnable() {

                @Override
                public void run() {
                    returnBitMap(getIntent().getStringExtra("Share_img_url"));
                    }
            };
            new Thread(networkTask).start();
        }else{
            // A live_statue of "trailer" selects the trailer endpoints, which are keyed only by
            // the record id. An empty or missing status falls through to the live endpoints.
            if (!TextUtil.isEmpty(getIntent().getStringExtra("live_statue"))&&getIntent().getStringExtra("live_statue").equals("trailer")){
                getYugaoMiniImage();
            }else {
                getMiniImage();
            }
        }
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when CustomClickListener.isFastClicks() returns true, so
        // rejected taps do nothing.
        if (CustomClickListener.isFastClicks()) {
            switch (v.getId()) {
                case R.id.share_weixin:
                    getShare(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.share_weibo:
                    getShare(SHARE_MEDIA.SINA);
                    break;
                // Tapping the outer layout closes the sheet without sharing.
                case R.id.ll:
                    finish();
                    break;
                case R.id.dissmiss_layout:
                    finish();
                    break;
                case R.id.share_circle:
                    getShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.share_QQ:
                    getShare(SHARE_MEDIA.QQ);
                    break;
                case R.id.share_zone:
                    getShare(SHARE_MEDIA.QZONE);
                    break;
                case R.id.share_note:
                    getShare(SHARE_MEDIA.SMS);
                    break;
            }
        }
    }

    /**
     * Every argument becomes an Intent extra under its own parameter name. getShare and the cover
     * requests rely on exactly these keys, so renaming one here means renaming it at every
     * getIntent() read.
     */
    public static void actionStart(Activity activity, String live_record_id, String broker_name, String project_name, String share_img_thumb, String Share_img_url, String Share_type, String live_statue, String house_type, boolean broker_show, String house_id) {
        Intent intent = new Intent(activity, ShareLiveAct.class);
        intent.putExtra("live_record_id",live_record_id);
        intent.putExtra("broker_name", broker_name);
        intent.putExtra("project_name", project_name);
        intent.putExtra("share_img_thumb", share_img_thumb);
        intent.putExtra("Share_img_url", Share_img_url);
        intent.putExtra("Share_type", Share_type);
        intent.putExtra("live_statue", live_statue);
        intent.putExtra("house_type", house_type);
        intent.putExtra("broker_show",broker_show);
        intent.putExtra("house_id",house_id);
        activity.startActivity(intent);
    }


    /**
     * 拿朋友圈封面，更新bitmap
     */
    public void getMiniImage() {
        // Non-cancelable dialog. It is dismissed when either request fails, or after the
        // follow-up friends-cover request succeeds.
        initProgressDialog(false, "请稍后");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("house_id", getIntent().getStringExtra("house_id"));
        hashMap.put("live_id", getIntent().getStringExtra("live_record_id"));
        // The boolean is sent as the string "true" or "false". It defaults to false when the extra
        // is absent.
        hashMap.put("broker_show", getIntent().getBooleanExtra("broker_show",false)+"");

        NetUtils.request("2825/android", hashMap, new CustomStringCallBack() {
            @Override
            public void onError() {
                dissmissProgress();
            }

            @Override
            public void onE(Exception e) {
                Log.e("ShareLiveAct", "封面接口异常", e);
                if (mContext != null) {
                    Toast.makeText(mContext, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSucess(String data) {
                // Logs the raw response under the endpoint tag before parsing.
                L.e("2825/android", data);

                // A null entity or an empty url means the cover could not be used. Both cases take
                // the else branch below.
                final ShareMiniImageEntity mShareMiniImageEntity = JsonUtils.toBean(data, ShareMiniImageEntity.class);

                if (mShareMiniImageEntity != null && !TextUtils.isEmpty(mShareMiniImageEntity.getUrl())) {
                    Runnable networkTask = new Runnable() {
                        @Override
                        public void run() {
                            returnBitMap(mShareMiniImageEntity.getUrl());
                            }
                    };
                    // The friends-circle image download runs in the background. The chat-cover
                    // request starts at once and does not wait for that download.
                    new Thread(networkTask).start();
                    // Chaining keeps the two requests in sequence: the chat cover is requested
                    // only after the friends-circle cover succeeded, and that second request
                    // dismisses the dialog.
                    getChatMiniImage();
                } else {
                    // With no usable url the chain stops here, so the dialog is dismissed and the
                    // user is told cover generation failed.
                    Log.e("ShareLiveAct", "[直播-朋友圈]" + " 封面无有效 url，原始响应=" + data);
                    dissmissProgress();
                    if (mContext != null) {
                        Toast.makeText(mContext, "分享封面生成失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 微信好友封面生成，更新wxbitmap
     */
    public void getChatMiniImage() {
        // Uses the same three parameters as getMiniImage, but sends them to the chat-cover
        // endpoint.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("house_id", getIntent().getStringExtra("house_id"));
        hashMap.put("live_id", getIntent().getStringExtra("live_record_id"));
        hashMap.put("broker_show",getIntent().getBooleanExtra("broker_show",false)+"");
        NetUtils.request("2826/android", hashMap, new CustomStringCallBack() {
            @Override
            public void onError() {
                Log.e("ShareLiveAct", "[直播-微信好友]" + " 封面接口失败");
                dissmissProgress();
                if (mContext != null) {
                    Toast.makeText(mContext, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onE(Exception e) {
                Log.e("ShareLiveAct", "[直播-微信好友]" + " 封面接口异常", e);
                if (mContext != null) {
                    Toast.makeText(mContext, "分享失败，请检查网络", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSucess(String data) {
                L.e("2825/android", data);

                final ShareMiniImageEntity mShareMiniImageEntity = JsonUtils.toBean(data, ShareMiniImageEntity.class);

                if (mShareMiniImageEntity != null && !TextUtils.isEmpty(mShareMiniImageEntity.getUrl())) {
                    Runnable networkTask = new Runnable() {
                        @Override
                        public void run() {
                        returnwxBitMap(mShareMiniImageEntity.getUrl());
                         }
                    };
                    // The chat-cover download starts here and fills wxbitmap later.
                    new Thread(networkTask).start();
                    // The dialog closes once the download has been started, not after it
                    // completes. A share tapped right away may still see wxbitmap as null.
                    dissmissProgress();
                } else {
                    Log.e("ShareLiveAct", "[直播-微信好友]" + " 封面无有效 url，原始响应=" + data);
                    dissmissProgress();
                    if (mContext != null) {
                        Toast.makeText(mContext, "分享封面生成失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Trailer version of getMiniImage. It sends only the record id, under the key "id", and chains
     * to getYugaoChatMiniImage on success.
     */
    public void getYugaoMiniImage() {
        initProgressDialog(false, "请稍后");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("id", getIntent().getStringExtra("live_record_id"));

        // A valid url is downloaded into bitmap, and the trailer chat-cover request follows.
        // Otherwise the dialog is dismissed and a toast is shown.
        NetUtils.request("2827/android", hashMap, new CustomStringCallBack() {
            @Override
            public void onError() {
                dissmissProgress();
            }

            @Override
            public void onE(Exception e) {
                Log.e("ShareLiveAct", "封面接口异常", e);
                if (mContext != null) {
                    Toast.makeText(mContext, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSucess(String data) {
                L.e("2827/android", data);

                final ShareMiniImageEntity mShareMiniImageEntity = JsonUtils.toBean(data, ShareMiniImageEntity.class);

                if (mShareMiniImageEntity != null && !TextUtils.isEmpty(mShareMiniImageEntity.getUrl())) {
                    Runnable networkTask = new Runnable() {
                        @Override
                        public void run() {
                        returnBitMap(mShareMiniImageEntity.getUrl());
                        }
                    };
                    new Thread(networkTask).start();
                    getYugaoChatMiniImage();
                } else {
                    Log.e("ShareLiveAct", "[预告-朋友圈]" + " 封面无有效 url，原始响应=" + data);
                    dissmissProgress();
                    if (mContext != null) {
                        Toast.makeText(mContext, "分享封面生成失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Last step of the trailer chain. It fills wxbitmap and dismisses the dialog that
     * getYugaoMiniImage opened.
     */
    public void getYugaoChatMiniImage() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("id", getIntent().getStringExtra("live_record_id"));
        NetUtils.request("2828/android", hashMap, new CustomStringCallBack() {
            @Override
            public void onError() {
                Log.e("ShareLiveAct", "[预告-微信好友]" + " 封面接口失败");
                dissmissProgress();
                if (mContext != null) {
                    Toast.makeText(mContext, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onE(Exception e) {
                Log.e("ShareLiveAct", "[预告-微信好友]" + " 封面接口异常", e);
                if (mContext != null) {
                    Toast.makeText(mContext, "分享失败，请检查网络", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSucess(String data) {
                L.e("2825/android", data);

                final ShareMiniImageEntity mShareMiniImageEntity = JsonUtils.toBean(data, ShareMiniImageEntity.class);

                if (mShareMiniImageEntity != null && !TextUtils.isEmpty(mShareMiniImageEntity.getUrl())) {
                    Runnable networkTask = new Runnable() {
                        @Override
                        public void run() {
                         returnwxBitMap(mShareMiniImageEntity.getUrl());
                        }
                    };
                    new Thread(networkTask).start();
                    // As in the live chain, the dialog is dismissed before the background download
                    // has finished.
                    dissmissProgress();
                } else {
                    Log.e("ShareLiveAct", "[预告-微信好友]" + " 封面无有效 url，原始响应=" + data);
                    dissmissProgress();
                    if (mContext != null) {
                        Toast.makeText(mContext, "分享封面生成失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * A new BNShareUitls is built for each click from the Intent extras. The bitmaps are passed as
     * they stand at click time, so either may still be null.
     */
    private void getShare(SHARE_MEDIA type){
        BNShareUitls mBnShareUitls = new BNShareUitls(this,getIntent().getStringExtra("live_record_id"));
        mBnShareUitls.share(getIntent().getStringExtra("broker_name"),getIntent().getStringExtra("project_name"),getIntent().getStringExtra("share_img_thumb"),getIntent().getStringExtra("Share_img_url"),getIntent().getStringExtra("Share_type"),type,getIntent().getStringExtra("live_statue"),getIntent().getStringExtra("house_type"),getIntent().getBooleanExtra("broker_show",false),getIntent().getStringExtra("house_id"),bitmap,wxbitmap,true);
    }


    /**
     * The download runs on a thread of its own, and its only lasting effect is the assignment to
     * the bitmap field. Callers in this class ignore the return value.
     */
    public Bitmap returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;
                // A malformed URL leaves imageurl null. The next block then fails inside its own
                // try, and bitmap keeps its previous value.
                try {
                    imageurl = new URL(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = null;
                    conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // BitmapFactory.decodeStream returns null for data it cannot decode, and that
                    // null is stored in bitmap.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
        // Returns the field as it is when the thread has just started, not the image being
        // downloaded.
        return bitmap;
    }
 /**
  * Same download steps as returnBitMap, but the result goes into wxbitmap, the cover used for chat
  * shares.
  */
 public Bitmap returnwxBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;
                try {
                    imageurl = new URL(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = null;
                    conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    wxbitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
        return wxbitmap;
    }

}
