/*
 * Shows the detail page of one followed housing project. initViews reads house_id and other extras
 * from the launching Intent. loadData sends that id to the server, and showview fills the title,
 * facts, image count, replay list, similar-project list and agent block from the parsed reply.
 * loadData uses house_id, so it sends the right id only after initViews has read it. The agent's
 * id, name and number stored by showview gate the chat and phone buttons. Tapping a replay row
 * first checks the replay with a second request and only then opens the player. Tapping a similar
 * project opens its own detail page.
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

/**
 * 已关注的楼盘列表详情页
 */

public class AttendOldInfoActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.house_name)
    TextView mHouseName;
    @Bind(R.id.house_develpter)
    TextView mHouseDevelpter;
    @Bind(R.id.house_zone)
    TextView mHouseZone;
    @Bind(R.id.house_price)
    TextView mHousePrice;
    @Bind(R.id.house_type)
    TextView mHouseType;
    @Bind(R.id.house_area)
    TextView mHouseArea;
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
    /**
     * messageId, nickName and phoneNum are set only by showview. Before a successful load
     * messageId is null, and the chat call is skipped.
     */
    private String messageId;
    private String nickName;
    private LiveBackAdapter liveBackAdapter;
    private SimHouseAdapter mSimHouseAdapter;
    private String house_id;
    private String address;//楼盘地址
    private String map = "";
    /**
     * One parameter object is kept for the activity, and its toString output is the request body
     * sent by getHttp.
     */
    private House_idParam house_idParam = new House_idParam();
    /**
     * Backs the replay adapter and the position lookup in liveListener, so both read the same
     * list. showview appends to it rather than replacing it.
     */
    List<AttendNewHouseEntity.DataBean.LiveRecordsBean> listLive = new ArrayList<AttendNewHouseEntity.DataBean.LiveRecordsBean>();
    /**
     * Backs the similar-project adapter and the position lookup in simListener.
     */
    List<AttendNewHouseEntity.DataBean.SimilarHousesBean> simHouseData = new ArrayList<AttendNewHouseEntity.DataBean.SimilarHousesBean>();
    private String phoneNum;
    /**
     * Every image url from the response is collected here in response order and passed whole to
     * ImagePhotosActivity.
     */
    private ArrayList<String> image_data = new ArrayList<String>();
    private String house_type;//楼盘内部传值类型


    @Override
    protected int getContentViewId() {
        return R.layout.activity_attend_house_info;
    }

    /**
     * For example, if the Intent carried house_id "12", that value goes into house_idParam, which
     * is then sent through getHttp.
     */
    @Override
    protected void loadData() {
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
        // Must run before the following lines, because they use the bound fields. Without it,
        // mMainTitle and the others are still null.
        ButterKnife.bind(this);
        mMainTitle.setText("楼盘名称");
        mRText.setVisibility(View.GONE);
        mLImage.setOnClickListener(this);
        mLoupanImg.setOnClickListener(this);
        // getStringExtra gives null when the launcher did not set the extra. In that case
        // house_id, and so the request parameter, is null.
        house_id = getIntent().getStringExtra("house_id");
        house_type = getIntent().getStringExtra("house_type");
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone:
                // phoneNum is null until a load succeeds, and the response may also hold an empty
                // string. Both cases show a toast instead of dialing.
                if (phoneNum != null && !phoneNum.equals("")) {
                    RingUp.getInstance().callPhone(this, phoneNum);
                } else {
                    ToastMessage.showToast(this, "电话号码为空！");
                }
                break;
            case R.id.message:
                if (messageId != null)
                    RongIM.getInstance().startPrivateChat(this, String.valueOf(messageId), nickName);
                break;
            case R.id.loupan_img:
                // image_data is empty if no load has succeeded yet, so the viewer then gets an
                // empty list.
                Intent intent = new Intent(this, ImagePhotosActivity.class);
                intent.putStringArrayListExtra("imageshow", image_data);
                startActivity(intent);
                break;
            case R.id.l_image:
                finish();
                break;
            case R.id.r_text:
                // flag 1 together with house_id is handed to AddNewHouseAct.
                Bundle bunlde = new Bundle();
                bunlde.putInt("flag", 1);
                bunlde.putString("house_id", house_id);
                openActivity(AddNewHouseAct.class, bunlde);
                break;
        }
    }

    /**
     * Shows a progress dialog, then posts data to the project-detail endpoint. Both callbacks
     * dismiss the dialog, so it closes whether the request fails or succeeds.
     */
    public void getHttp(String data) {
        initProgressDialog(true, "加载中...");
        getData("1166/android", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only the status string 100000 counts as success; any other value shows the
                    // server's msg text. getString throws when the key is missing, and the catch
                    // below handles that.
                    if (dataJson.getString("status").equals("100000")) {
                        // optJSONObject gives null when "data" is absent or not an object, which
                        // shows the "数据为空" toast.
                        if (dataJson.optJSONObject("data") != null) {
                            // Once the raw JSON check passes, the same response text is parsed a
                            // second time by Gson into the typed entity.
                            AttendNewHouseEntity liveHouseEntity = new Gson().fromJson(response, AttendNewHouseEntity.class);
                            showview(liveHouseEntity);
                        } else {
                            ToastMessage.showToast(AttendOldInfoActivity.this, "数据为空");
                        }

                    } else {
                        ToastMessage.showToast(AttendOldInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from showview is only printed, and the screen
                    // may then be half filled. The dismiss after the try still runs.
                    e.printStackTrace();
                }
                dissmissProgress();
            }
        });
    }

    /**
     * Fills the header, both lists and the agent block from one response. The cover is read from
     * pro_images at index 0 when the list is not empty.
     */
    private void showview(AttendNewHouseEntity liveHouseEntity) {//设置界面信息
        // The cover is loaded only when there is at least one image. This expects pro_images to be
        // present in the response.
        if (!liveHouseEntity.data.pro_images.isEmpty()) {
            Log.e("showview", "" + liveHouseEntity.data.pro_images.get(0).file_url);
            Glide.with(this).load(liveHouseEntity.data.pro_images.get(0).file_url)
                    .centerCrop()
                    .crossFade()
                    .into(mLoupanImg);
        }
        mMainTitle.setText(liveHouseEntity.data.project_name);
        mHouseName.setText(liveHouseEntity.data.project_name);
        mHouseDevelpter.setText(liveHouseEntity.data.developer);
        mHouseZone.setText(liveHouseEntity.data.address);
        // Concatenating with an empty string turns price_max into text. TextView.setText with an
        // int argument would treat it as a resource id.
        mHousePrice.setText("" + liveHouseEntity.data.price_max);
        mHouseType.setText(liveHouseEntity.data.property);
        mHouseArea.setText(liveHouseEntity.data.build_area);
        // Urls are copied in response order, so index 0 in the viewer is the same image as the
        // cover.
        for (int i = 0; i < liveHouseEntity.data.pro_images.size(); i++) {
            image_data.add(liveHouseEntity.data.pro_images.get(i).file_url);
        }
        // With five images the label reads 共5张; with none it reads 共0张.
        mImagePanNum.setText("共" + liveHouseEntity.data.pro_images.size() + "张");
        simHouseData.addAll(liveHouseEntity.data.similar_houses);
        // Builds the text as pro_name, two spaces, then city_name. It is passed to LiveBackAdapter
        // with the replay list.
        address = liveHouseEntity.data.pro_name + "  " + liveHouseEntity.data.city_name;
        listLive.addAll(liveHouseEntity.data.live_records);
        // The count is taken from listLive after the append, so it equals the number of rows the
        // adapter shows.
        numLiveBack.setText(listLive.size() + "个直播回放");
        liveBackAdapter = new LiveBackAdapter(listLive, this, address);
        liveBack.setAdapter(liveBackAdapter);
        mSimHouseAdapter = new SimHouseAdapter(simHouseData, this);
        simHouse.setAdapter(mSimHouseAdapter);

        //经纪人模块
        Glide.with(this).load(liveHouseEntity.data.appuser.avatar).into(mPortrait);
        mNickname.setText(liveHouseEntity.data.appuser.nickname);
        // Appending an empty string makes the numeric id a string. After any load that gets this
        // far, messageId is no longer null and chat is enabled.
        messageId = liveHouseEntity.data.appuser.id + "";
        nickName = liveHouseEntity.data.appuser.nickname;
        phoneNum = liveHouseEntity.data.appuser.secret_mobile;
    }

    /**
     * position indexes listLive, the same list the adapter draws. So the tapped row's record id is
     * the one sent to come_history.
     */
    private AdapterView.OnItemClickListener liveListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            come_history(String.valueOf(listLive.get(position).id));//直播历史记录接口
        }
    };

    /**
     * Opens AttendNewInfoActivity for the tapped similar project, passing its id as a string under
     * house_id.
     */
    private AdapterView.OnItemClickListener simListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            bundle.putString("house_id", "" + simHouseData.get(position).id);
            openActivity(AttendNewInfoActivity.class, bundle);
        }
    };
    /*判断直播历史接口
    * */
    private void come_history(final String record_id) {
        // Asks the replay-check endpoint whether the replay can be played, using the overload with
        // no body. record_id is final so the callback can put it into the player Intent.
        getData("1183/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.i("1183/android", e.toString());
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int i) {
                Log.i("1183/android", response);

                try {
                    JSONObject dataJson = new JSONObject(response);
                    // The dialog is dismissed before the status is checked, so it also closes on
                    // the failure and empty branches.
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        ComeHistory comeHistory = new Gson().fromJson(response, ComeHistory.class);
                        // A success status with no data object shows a toast and does not open the
                        // player.
                        if (comeHistory.getData() != null) {
                            Intent intent = new Intent(AttendOldInfoActivity.this, HistoryPlayActivity.class);
                            intent.putExtra("historylive", record_id);
                            // The type extra marks the launch as a replay. advert_rand_id from the
                            // check response is passed along with the record id.
                            intent.putExtra("type", "mhistorylive");//直播回放标识符
                            intent.putExtra("advert_rand_id", comeHistory.getData().getAdvert_rand_id());
                            startActivity(intent);//直播回放
                        } else {
                            ToastMessage.showToast(AttendOldInfoActivity.this, "数据为空");
                        }

                    } else {
                        ToastMessage.showToast(AttendOldInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
