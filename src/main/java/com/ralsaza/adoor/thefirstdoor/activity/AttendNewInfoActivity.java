/*
 * Shows the details of one property project, fetched by its house_id, and lets the user call or
 * message its contact, browse its images, open live-record replays and open similar projects.
 * initViews reads the id from the launching Intent, and loadData sends it to 1166/android. A
 * successful reply is parsed with Gson and handed to showview, which fills the text views, the
 * image list, two list adapters and the contact fields. Those fields and the image list stay empty
 * until the reply arrives, which is why onClick checks them. Tapping a replay calls 1183/android
 * and then opens HistoryPlayActivity; tapping a similar project opens this same screen for that
 * project's id.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.LiveBackAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.SimHouseAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.House_idParam;
import com.ralsaza.adoor.thefirstdoor.entity.AttendNewHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeHistory;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.ScroListview;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class AttendNewInfoActivity extends BaseActivity implements View.OnClickListener{
    //楼盘图片
    @Bind(R.id.loupan_img)
    ImageView mLoupanImg;
    //楼盘图片个数
    @Bind(R.id.image_pan_num)
    TextView mImagePanNum;
    @Bind(R.id.imageView22)
    ImageView mImageView22;
    @Bind(R.id.rl_img_panInfo)
    RelativeLayout mRlImgPanInfo;
    @Bind(R.id.r_image)
    ImageView mRImage;
    //页面标题
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    //楼盘名称
    @Bind(R.id.house_name)
    TextView mHouseName;
    //开发商
    @Bind(R.id.house_develpter)
    TextView mHouseDevelpter;
    //楼盘区域
    @Bind(R.id.house_zone)
    TextView mHouseZone;
    //楼盘价格
    @Bind(R.id.house_price)
    TextView mHousePrice;
    //楼盘房型
    @Bind(R.id.house_type)
    TextView mHouseType;
    //楼盘面积
    @Bind(R.id.house_area)
    TextView mHouseArea;
    //直播回放
    @Bind(R.id.liveBack)
    ScroListview liveBack;
    //相似楼盘
    @Bind(R.id.simHouse)
    ScroListview simHouse;
    //直播回放个数
    @Bind(R.id.numLiveBack)
    TextView numLiveBack;
    //头像
    @Bind(R.id.portrait)
    ImageView mPortrait;
    //名字
    @Bind(R.id.nickname)
    TextView mNickname;
    //信息
    @Bind(R.id.message)
    ImageView mMessage;
    //电话
    @Bind(R.id.phone)
    ImageView mPhone;

    /**
     * Both adapters are created only in showview, once the project data has arrived.
     */
    private LiveBackAdapter liveBackAdapter;
    private SimHouseAdapter mSimHouseAdapter;

    /**
     * address is built in showview and handed to LiveBackAdapter. map starts as "" but initViews
     * overwrites it with the Intent extra, which is null when the caller did not set one.
     */
    private String address, map = "";
    /**
     * phoneNum, messageId and nickName stay null until showview runs; house_id is read from the
     * Intent in initViews.
     */
    private String phoneNum, messageId, nickName, house_id;
    private House_idParam house_idParam = new House_idParam();
    List<AttendNewHouseEntity.DataBean.LiveRecordsBean> listLive = new ArrayList<>();//直播回放
    List<AttendNewHouseEntity.DataBean.SimilarHousesBean> simHouseData = new ArrayList<>();//相似楼盘
    private String house_type;
    /**
     * Holds the URLs of the project images, filled in showview and passed to ImagePhotosActivity
     * when the main image is tapped.
     */
    private ArrayList<String> image_data = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_attend_house_info;
    }

    @Override
    protected void loadData() {
        // house_id is only read in initViews, so this must run after it; otherwise the request
        // goes out with a null id.
        house_idParam.setHouse_id(house_id);
        getHttp(house_idParam.toString());
        MyApplication.addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // This title is replaced by the project name once showview runs.
        mMainTitle.setText("楼盘名称");
        // r_text is hidden, so the r_text branch in onClick is only reached if the view is made
        // visible again.
        mRText.setVisibility(View.GONE);
        mLImage.setOnClickListener(this);
        mLoupanImg.setOnClickListener(this);
        house_id = getIntent().getStringExtra("house_id");
        house_type = getIntent().getStringExtra("house_type");
        map = getIntent().getStringExtra("map");
    }

    @Override
    protected void initEvents() {
        mRText.setOnClickListener(this);
        mMessage.setOnClickListener(this);
        mPhone.setOnClickListener(this);
        liveBack.setOnItemClickListener(liveListener);//直播回放
        simHouse.setOnItemClickListener(simListener);//相似楼盘
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.phone://点击打电话
                // Null and empty numbers both end in the toast. This also covers a tap that comes
                // before the data has loaded.
                if (phoneNum!=null&&!phoneNum.equals("")){
                    RingUp.getInstance().callPhone(this,phoneNum);
                }else {
                    ToastMessage.showToast(this,"电话号码为空！");
                }
                break;
            case R.id.message://点击信息
                // messageId is set only in showview, so a tap before a successful load does
                // nothing.
                if (messageId != null) {
                    RongIM.getInstance().startPrivateChat(this,messageId+"",nickName);
                }
                break;
            case R.id.loupan_img:
                Intent intent1 = new Intent(this, ImagePhotosActivity.class);
                // If the load has not finished, image_data is still empty and the photo screen
                // receives an empty list.
                intent1.putStringArrayListExtra("imageshow", image_data);
                startActivity(intent1);
                break;
            case R.id.l_image:
                finish();
                break;
            case R.id.r_text:
                Bundle bundle = new Bundle();
                // flag 1 goes to AddNewHouseAct together with the current house_id.
                bundle.putInt("flag", 1);
                bundle.putString("house_id", house_id);
                openActivity(AddNewHouseAct.class,bundle);
                break;
        }
    }
    /**
     * 获取直播楼盘信息
     */
    public void getHttp(String data){
        // The dialog is shown before the request, and both callbacks dismiss it.
        initProgressDialog(true,"加载中...");
        getData("1166/android", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only the status value 100000 leads to display. Any other status shows the
                    // server's msg text. A missing status key or a body that is not JSON throws
                    // into the catch below.
                    if(dataJson.getString("status").equals("100000")){
                        // optJSONObject returns null when data is absent or is not an object. That
                        // case shows the empty-data toast instead of parsing the reply.
                        if(dataJson.optJSONObject("data")!=null){//=====楼盘信息
                            AttendNewHouseEntity liveHouseEntity = new Gson().fromJson(response,AttendNewHouseEntity.class);
                            showview(liveHouseEntity);
                        }else{
                            ToastMessage.showToast(AttendNewInfoActivity.this,"数据为空");
                        }
                    }else{
                        ToastMessage.showToast(AttendNewInfoActivity.this,dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This call sits outside the try, so the dialog is dismissed even when parsing or
                // showview throws.
                dissmissProgress();
            }
        });
    }

    /**
     * 界面显示
     * @param liveHouseEntity
     */
    private void showview(AttendNewHouseEntity liveHouseEntity) {
        // The first image is only loaded when the project has at least one image.
        if (liveHouseEntity.data.pro_images.size() > 0) {
            Log.e("showview", "" + liveHouseEntity.data.pro_images.get(0).file_url);
            Glide.with(this).load(liveHouseEntity.data.pro_images.get(0).file_url).centerCrop().crossFade().into(mLoupanImg);
        }
        //显示楼盘的信息
        mMainTitle.setText(liveHouseEntity.data.project_name);
        mHouseName.setText(liveHouseEntity.data.project_name);
        mHouseDevelpter.setText(liveHouseEntity.data.developer);
        mHouseZone.setText(liveHouseEntity.data.address);
        // Appending "" turns price_max into text before it is shown.
        mHousePrice.setText(liveHouseEntity.data.price_max + "");
        mHouseType.setText(liveHouseEntity.data.property);
        mHouseArea.setText(liveHouseEntity.data.build_area);
        //图片
        for (int i = 0; i < liveHouseEntity.data.pro_images.size(); i++) {
            image_data.add(liveHouseEntity.data.pro_images.get(i).file_url);
        }
        // Three images give "共3张". With none the text reads "共0张", and mLoupanImg keeps whatever
        // the layout set, because the Glide load above is skipped.
        mImagePanNum.setText("共" + liveHouseEntity.data.pro_images.size() + "张");
        //相似楼盘
        simHouseData.addAll(liveHouseEntity.data.similar_houses);
        // When the province and city names match, the city is left out. With pro_name "A",
        // city_name "A" and area_name "B" the result is "A  B"; if the city were "C" it would be
        // "A  C  B". Parts are separated by two spaces.
        if (liveHouseEntity.data.pro_name.equals(liveHouseEntity.data.city_name)) {
            address = liveHouseEntity.data.pro_name + "  " + liveHouseEntity.data.area_name;
        } else {
            address = liveHouseEntity.data.pro_name + "  " + liveHouseEntity.data.city_name + "  " + liveHouseEntity.data.area_name;
        }
        //======直播信息
        listLive.addAll(liveHouseEntity.data.live_records);
        numLiveBack.setText(listLive.size() + "个直播回放");
        liveBackAdapter = new LiveBackAdapter(listLive, this,address);
        liveBack.setAdapter(liveBackAdapter);
        //添加相似楼盘
        mSimHouseAdapter = new SimHouseAdapter(simHouseData,this);
        simHouse.setAdapter(mSimHouseAdapter);
        //======联系人
        Glide.with(this).load(liveHouseEntity.data.appuser.avatar).into(mPortrait);
        mNickname.setText(liveHouseEntity.data.appuser.nickname);//姓名
        // Appending "" makes messageId non-null from here on, which enables the message button.
        messageId = liveHouseEntity.data.appuser.id+"";//id用做信息
        nickName = liveHouseEntity.data.appuser.nickname;
        phoneNum = liveHouseEntity.data.appuser.secret_mobile;

    }

    /**
     * 直播回放点击
     */
    private AdapterView.OnItemClickListener liveListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes listLive, the same list the adapter shows, so the tapped row and
            // the record match. The record's id is passed, not the position.
            come_history(String.valueOf(listLive.get(position).id));

        }
    };
    /**
     * 相似楼盘
     */
    private AdapterView.OnItemClickListener simListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // Only house_id is passed, so the new screen reads house_type and map as null.
            bundle.putString("house_id", simHouseData.get(position).id+"");
            openActivity(AttendNewInfoActivity.class, bundle);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    /**
     * record_id holds a live record id as text, as passed by liveListener, not a list index.
     */
    private void come_history(final String record_id) {
        // The request carries no body. record_id is used only for the Intent, once the reply
        // arrives.
        getData("1183/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1183/android",e.toString()+"");
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1183/android",response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        ComeHistory comeHistory = new Gson().fromJson(response, ComeHistory.class);
                        // A reply whose data is null shows the empty-data toast instead of opening
                        // playback.
                        if (comeHistory.getData() != null) {//========历史播放接口
                            Intent intent = new Intent(AttendNewInfoActivity.this, HistoryPlayActivity.class);
                            intent.putExtra("historylive", record_id);
                            intent.putExtra("type", "mhistorylive");
                            // The advert_rand_id from the reply goes along with the record id and
                            // the fixed type "mhistorylive".
                            intent.putExtra("advert_rand_id",comeHistory.getData().getAdvert_rand_id());
                            startActivity(intent);
                        } else {
                            ToastMessage.showToast(AttendNewInfoActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(AttendNewInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
