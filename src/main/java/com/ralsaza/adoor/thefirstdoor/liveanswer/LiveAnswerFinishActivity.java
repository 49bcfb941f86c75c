/*
 * Result screen for an answer round. loadData reads the round id from the launching intent, and
 * getHttpData posts it behind a progress dialog. On a success reply carrying a data object, Gson
 * parses the whole body, and the data's status flag picks showSuccessView or showLoserView, each
 * of which shows one container and hides the other. The parsed entity stays in a field, so the
 * share button can later send its share image. onActivityResult forwards results to UMShareAPI so
 * share flows can complete.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.bean.LiveAnswerFinishEntity;
import com.ralsaza.adoor.thefirstdoor.share.ShareGateway;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class LiveAnswerFinishActivity extends BaseActivity {
    @Bind(R.id.image_back)
    ImageView mImageBack;
    @Bind(R.id.text_peple_success_num)
    TextView mTextPepleSuccessNum;
    @Bind(R.id.image_success_header)
    CircleImageView mImageSuccessHeader;
    @Bind(R.id.text_sussess_num)
    TextView mTextSussessNum;
    @Bind(R.id.text_success_money)
    TextView mTextSuccessMoney;
    @Bind(R.id.text_share)
    TextView mTextShare;
    @Bind(R.id.text_sign)
    TextView mTextSign;
    @Bind(R.id.linear_success)
    LinearLayout mLinearSuccess;
    @Bind(R.id.text_loser_num)
    TextView mTextLoserNum;
    @Bind(R.id.text_loser_money)
    TextView mTextLoserMoney;
    @Bind(R.id.linear_loser)
    LinearLayout mLinearLoser;
    LiveAnswerFinishEntity mLiveAnswerFinishEntity;
    @Bind(R.id.text_look)
    TextView mTextLook;
    /**
     * Filled from the intent extra live_guess_activity_id in loadData; it is null if the extra is
     * absent.
     */
    String live_guess_activity_id;
    private Map<String, Object> mParams = new HashMap<>();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_live_answer_finish;
    }

    @Override
    protected void loadData() {
        // This must run before getHttpData, which puts the id into the request.
        live_guess_activity_id =getIntent().getStringExtra("live_guess_activity_id");
        getHttpData();
    }

    @Override
    protected void initViews() {
        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity stays null until a success reply with data has been parsed, so taps
                // before that, or after an error, are ignored.
                if(mLiveAnswerFinishEntity != null){
                    UMImage image = new UMImage(LiveAnswerFinishActivity.this,mLiveAnswerFinishEntity.getData().getShare_img());
                    // One URL serves as both the shared image and its thumbnail. PNG output and
                    // quality compression are set before the image goes to ShareGateway for the
                    // WEIXIN_CIRCLE target.
                    UMImage thumb =  new UMImage(LiveAnswerFinishActivity.this, mLiveAnswerFinishEntity.getData().getShare_img());
                    image.setThumb(thumb);
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    image.compressFormat = Bitmap.CompressFormat.PNG;
                    ShareGateway.shareImage(LiveAnswerFinishActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,image,umShareListener);
                }

            }
        });


    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {


    }


    public void getHttpData(){
        mParams.clear();
        mParams.put("guess_activity_id",live_guess_activity_id);
        String params = new JSONObject(mParams).toString();
        // dissmissProgress runs first in both callbacks, so the dialog closes on error, on success
        // and on a parse failure alike.
        initProgressDialog(true, "加载中...");
        getData("2816/android", params.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                ToastMessage.showToast(LiveAnswerFinishActivity.this,"网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                dissmissProgress();
                Log.e("2816/android",response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    String status = dataJson.getString("status");
                    if(status.equals("100000")){
                        // optJSONObject returns null when data is missing or is not an object, so
                        // that case shows a toast instead of reaching Gson.
                        if(dataJson.optJSONObject("data") != null){
                            // Gson maps the full response, not only data, so
                            // LiveAnswerFinishEntity mirrors the outer envelope.
                            mLiveAnswerFinishEntity = new Gson().fromJson(response,LiveAnswerFinishEntity.class);
                            // true selects the view that presents the amount as won; false selects
                            // the one that presents it as missed.
                            if(mLiveAnswerFinishEntity.getData().isStatus()){
                                showSuccessView(mLiveAnswerFinishEntity.getData());
                            }else{
                                showLoserView(mLiveAnswerFinishEntity.getData());
                            }
                        }else{
                            ToastMessage.showToast(LiveAnswerFinishActivity.this,"数据为空");
                        }

                    }else{
                        ToastMessage.showToast(LiveAnswerFinishActivity.this,dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    // Failures from parsing, from a missing status or msg, or from the view code
                    // all end here and are only printed.
                    e.printStackTrace();
                }
            }
        });
    }

    public void showSuccessView(LiveAnswerFinishEntity.DataBean mDataBean){
        mLinearSuccess.setVisibility(View.VISIBLE);
        mLinearLoser.setVisibility(View.GONE);

        mTextPepleSuccessNum.setText(Html.fromHtml("<font color='#666666' size='20'>"+mDataBean.getTotal_num()+"</font><font color='#666666' size='20'>人和你一起参与房产知识竞答</font>"));

        // The empty-string prefix turns the value into text, so setText(int) is never chosen and
        // nothing is looked up as a resource id.
        mTextSussessNum.setText(""+mDataBean.getSentence());
        mTextSuccessMoney.setText(Html.fromHtml("<font color='#333333' size='40' weight='bold' >恭喜获得奖金</font><font color='#ff7711' size='60' weight='semibold' >¥"+mDataBean.getGet_amount()+"</font>"));
        // Glide ties the load to this activity's lifecycle, so the request stops if the screen is
        // destroyed.
        Glide.with(this)
                .load(mDataBean.getAvatar())
                .centerCrop()
                .crossFade()
                .into(mImageSuccessHeader);
    }
    public void showLoserView(LiveAnswerFinishEntity.DataBean mDataBean){
        mLinearSuccess.setVisibility(View.GONE);
        mLinearLoser.setVisibility(View.VISIBLE);
        mTextLoserNum.setText(Html.fromHtml("<font color='#666666' size='20'>共有</font><font color='#666666' size='20' weight='bold'>"+mDataBean.getWinning_num()+"</font><font color='#666666' size='20'>位房产答人挑战成功</font>"));
        mTextLoserMoney.setText(Html.fromHtml("<font color='#333333' size='40' weight='bold' >您与 </font><font color='#ff7711' size='80' weight='bold' >¥"+mDataBean.getGet_amount()+"</font><font color='#333333' size='40' weight='bold' > 奖金擦肩而过</font>"));
    }

    /**
     * All four callbacks are empty, so share outcomes give no feedback on this screen.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {


        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the layout from getContentViewId to be in place by the time
        // super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share library receive the results of the screens it launched.
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);
    }
}
