/*
 * Shows the detail page of one rental listing and lets the user contact its agent. initViews reads
 * house_id, house_type and map from the launching intent, and loadData sends house_id to the
 * "1166/android" endpoint through getHttp. A successful reply is parsed with Gson and handed to
 * showview. showview fills the text fields, collects image URLs, fills the replay and
 * similar-house lists, and stores the agent's id, name and phone. The click handlers read that
 * stored state: replay rows go through come_history to playback, similar houses open another
 * detail page, and the phone and message icons use the saved agent data.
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
import com.ralsaza.adoor.thefirstdoor.adpter.RentLiveBackAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.RentSimHouseAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.House_idParam;
import com.ralsaza.adoor.thefirstdoor.entity.AttendRentHouseEntity;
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

/**
 * One onClick serves the back, cover image, phone, message and right-text views and tells them
 * apart by view id.
 */
public class AttendRentInfoActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.loupan_img)
    ImageView mLoupanImg;

    @Bind(R.id.image_pan_num)
    TextView mImagePanNum;

    @Bind(R.id.imageView22)
    ImageView mImageView22;

    @Bind(R.id.rl_img_panInfo)
    RelativeLayout mRlImgPanInfo;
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
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.rent_housename)
    TextView mRentHousename;
    @Bind(R.id.rent_zone)
    TextView mRentZone;
    @Bind(R.id.rent_property)
    TextView mRentProperty;
    @Bind(R.id.rent_area)
    TextView mRentArea;
    @Bind(R.id.rent_housetype)
    TextView mRentHousetype;
    @Bind(R.id.rent_direction)
    TextView mRentDirection;
    @Bind(R.id.rent_type)
    TextView mRentType;
    @Bind(R.id.rent_price)
    TextView mRentPrice;

    @Bind(R.id.liveBack)
    ScroListview liveBack;
    @Bind(R.id.simHouse)
    ScroListview simHouse;
    @Bind(R.id.numLiveBack)
    TextView numLiveBack;

    @Bind(R.id.portrait)
    ImageView mPortrait;
    @Bind(R.id.nickname)
    TextView mNickname;
    @Bind(R.id.message)
    ImageView mMessage;
    @Bind(R.id.phone)
    ImageView mPhone;

    private String map="";
    private House_idParam house_idParam=new House_idParam();
    /**
     * Filled with every image URL by showview and passed whole to ImagePhotosActivity when the
     * cover image is tapped. Before data arrives it is empty.
     */
    private ArrayList<String> image_data=new ArrayList<>();
    private String house_id,house_type;
    /**
     * Only showview sets these. Until a reply has been shown, phoneNum is null, so the phone icon
     * shows the empty-number toast, and messageId is null, so the message icon does nothing.
     */
    private String messageId,nickName,phoneNum,address;
    private RentLiveBackAdapter liveBackAdapter;
    private RentSimHouseAdapter mSimHouseAdapter;
    /**
     * These are the very lists handed to the two adapters, so a row position in either list view
     * indexes straight into them.
     */
    List<AttendRentHouseEntity.DataBean.LiveRecordsBean> listLive=new ArrayList<>();
    List<AttendRentHouseEntity.DataBean.SimilarHousesBean> simHouseData=new ArrayList<>();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_attend_rent_house_info;
    }


    @Override
    protected void loadData() {
        // house_id is read from the intent in initViews, so that must have run first. If the extra
        // is absent, the parameter carries null.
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
        // This placeholder title is replaced by the project name once showview runs.
        mMainTitle.setText("楼盘名称");
        mRText.setVisibility(View.GONE);
        mLImage.setOnClickListener(this);
        mLoupanImg.setOnClickListener(this);
        house_id=getIntent().getStringExtra("house_id");
        house_type=getIntent().getStringExtra("house_type");
        map = getIntent().getStringExtra("map");

    }

    @Override
    protected void initEvents() {
        mRText.setOnClickListener(this);
        mMessage.setOnClickListener(this);
        mPhone.setOnClickListener(this);
        liveBack.setOnItemClickListener(liveListener);
        simHouse.setOnItemClickListener(simListener);

    }

    @Override
    protected void initVariables() {

    }
    /**
     * Turns the tapped row's record id into a string and passes it to come_history, which needs a
     * second request before playback can open.
     */
    private AdapterView.OnItemClickListener liveListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            come_history(String.valueOf(listLive.get(position).id));    //直播回放详情
        }
    };
    /**
     * Opens AttendNewInfoActivity for the tapped similar house, passing its id as a string under
     * "house_id".
     */
    private AdapterView.OnItemClickListener simListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Bundle bundle=new Bundle();
            bundle.putString("house_id",simHouseData.get(position).id+"");
            openActivity(AttendNewInfoActivity.class,bundle);

        }
    };
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.phone:
                    // An empty string is treated like null, so a blank number never reaches
                    // RingUp.
                    if (phoneNum!=null&&!phoneNum.equals("")) {
                        RingUp.getInstance().callPhone(this, phoneNum);
                    }else{
                        ToastMessage.showToast(this,"电话号码为空！");
                    }
                    break;
            case R.id.message:
                // After showview, messageId is never null, because concatenating the id with ""
                // always yields a string.
                if (messageId != null) {
                    RongIM.getInstance().startPrivateChat(this,String.valueOf(messageId),nickName);
                }

                break;
            case R.id.loupan_img:
                // Sends the full image_data list to the viewer, even when it is empty.
                Intent intent=new Intent(this,ImagePhotosActivity.class);
                intent.putStringArrayListExtra("imageshow",image_data);
                startActivity(intent);
                break;

            case R.id.l_image:
                finish();
                break;
            case R.id.r_text:
                // Opens AddNewHouseAct with flag 1 and the current house_id.
                Bundle bundle=new Bundle();
                bundle.putInt("flag",1);
                bundle.putString("house_id",house_id);
                openActivity(AddNewHouseAct.class,bundle);
                break;


        }
    }

    /**
     * 获取数据
     */
    public void getHttp(String data){
        // The dialog opens before the request, and both callbacks dismiss it.
        initProgressDialog(true,"加载中...");

        getData("1166/android",data,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                dissmissProgress();
                try {
                    JSONObject dataJson=new JSONObject(response);
                    // Only a status of "100000" leads to parsing. Any other status shows the
                    // server's msg text, and a success without a data object shows "数据为空".
                    if(dataJson.getString("status").equals("100000")){
                        if(dataJson.optJSONObject("data")!=null){
                            // The whole response string is parsed, not only data, so
                            // AttendRentHouseEntity mirrors the full reply with data as a field.
                            AttendRentHouseEntity liveHouseEntity=new Gson().fromJson(response,AttendRentHouseEntity.class);
                            showview(liveHouseEntity);
                        }else{
                            ToastMessage.showToast(AttendRentInfoActivity.this,"数据为空");
                        }

                    }else {
                        ToastMessage.showToast(AttendRentInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showview(AttendRentHouseEntity liveRentHouseEntity){
        // The first image is only loaded when the project has at least one image.
        if (liveRentHouseEntity.data.pro_images.size() > 0) {
            Glide.with(this).load(liveRentHouseEntity.data.pro_images.get(0).file_url).centerCrop().crossFade().into(mLoupanImg);
        }
        mRentHousename.setText(liveRentHouseEntity.data.project_name);//名称
        mMainTitle.setText(liveRentHouseEntity.data.project_name);//名称
        mRentZone.setText(liveRentHouseEntity.data.address);//地址

        mRentArea.setText(liveRentHouseEntity.data.build_area);//面积
        // Uses the same list size as the image check above; for example, three images give "共3张".
        mImagePanNum.setText("共"+liveRentHouseEntity.data.pro_images.size()+"张");//图片张数
        mRentHousetype.setText(liveRentHouseEntity.data.layout);//户型
        mRentDirection.setText(liveRentHouseEntity.data.orient);//朝向
        mRentProperty.setText(liveRentHouseEntity.data.property);//物业类型
        mRentType.setText(liveRentHouseEntity.data.rent_type);//出租方式
        // image_data is appended to and never cleared here.
        for (int i=0;i<liveRentHouseEntity.data.pro_images.size();i++){
            image_data.add(liveRentHouseEntity.data.pro_images.get(i).file_url);// 图片地址
        }
        // price_max is turned into text by concatenation, so showview gets no number formatting
        // here.
        mRentPrice.setText(liveRentHouseEntity.data.price_max+"");//价格

        // Both lists are filled before their adapters are created below, so each adapter starts
        // with the loaded rows.
        simHouseData.addAll(liveRentHouseEntity.data.similar_houses);
        listLive.addAll(liveRentHouseEntity.data.live_records);
        // For example, two replay records give "2个直播回放".
        numLiveBack.setText(listLive.size()+"个直播回放");
        // When pro_name equals city_name, the city is left out. With pro_name "A", city_name "A"
        // and area_name "B", the result is "A  B". With city_name "C", it is "A  C  B". Parts are
        // joined by two spaces.
        if(liveRentHouseEntity.data.pro_name.equals(liveRentHouseEntity.data.city_name)){
            address=liveRentHouseEntity.data.pro_name+"  "+liveRentHouseEntity.data.area_name;
        }else{
            address=liveRentHouseEntity.data.pro_name+"  "+liveRentHouseEntity.data.city_name+"  "+liveRentHouseEntity.data.area_name;
        }
        // The adapter gets the combined address string along with the replay list.
        liveBackAdapter=new RentLiveBackAdapter(listLive,this,address);
        liveBack.setAdapter(liveBackAdapter);

        mSimHouseAdapter=new RentSimHouseAdapter(simHouseData,this);
        simHouse.setAdapter(mSimHouseAdapter);
        // The agent's avatar URL is loaded into mPortrait with no crop or fade, unlike the cover
        // image.
        Glide.with(this).load(liveRentHouseEntity.data.appuser.avatar).into(mPortrait);
        mNickname.setText(liveRentHouseEntity.data.appuser.nickname);//代理人姓名
        messageId=liveRentHouseEntity.data.appuser.id+"";//代理人ID
        nickName=liveRentHouseEntity.data.appuser.nickname;
        // phoneNum stays null when secret_mobile is null rather than becoming the text "null", so
        // the phone click can tell the number is missing.
        phoneNum=liveRentHouseEntity.data.appuser.secret_mobile==null?null:liveRentHouseEntity.data.appuser.secret_mobile+"";//电话

    }

    /**
     * 跳转回放资源
     */
    private void come_history(final String record_id){
        // Fetches advert_rand_id from "1183/android", then opens HistoryPlayActivity with the
        // record id (the parameter record_id) and the type "mhistorylive".
        getData("1183/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure is only logged and the dialog dismissed; the user sees no toast.
                Log.i("1183/android", e.toString());
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1183/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    // Same status rule as getHttp: "100000" parses the reply, and anything else
                    // shows msg.
                    if(dataJson.getString("status").equals("100000")){
                        ComeHistory comeHistory=new Gson().fromJson(response,ComeHistory.class);


                        // Playback opens only when the reply has a data object. The record id
                        // passed on comes from the tapped row, not from this reply.
                        if(comeHistory.getData()!=null){

                            Intent intent=new Intent(AttendRentInfoActivity.this,HistoryPlayActivity.class);
                            intent.putExtra("historylive",record_id);
                            intent.putExtra("type","mhistorylive");
                            intent.putExtra("advert_rand_id",comeHistory.getData().getAdvert_rand_id());
                            startActivity(intent);
                        }else{
                            ToastMessage.showToast(AttendRentInfoActivity.this,"数据为空");
                        }

                    }else {
                        ToastMessage.showToast(AttendRentInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    // JSON or parse errors are only printed, so nothing opens and no toast
                    // appears.
                    e.printStackTrace();
                }

            }
        });
    }
}
