/*
 * Screen for one live-stream trailer: it loads the trailer by id, fills the page with it and
 * routes taps to sharing, playback, remind and red-packet flows. The id comes in as a string
 * intent extra and is read in initViews. Each onResume then wraps it in a Live_trailer_idParam and
 * posts it to the "2048/android" request. A successful reply is parsed into foreInfoEntity and
 * passed to showView. showView sets texts, visibility, the countdown and the banner, and rebuilds
 * the image URL list that the banner click opens. Click handlers read the stored foreInfoEntity
 * and start other screens or fire the "1106/android" and "1208/android" requests. The 1208 reply
 * changes the remind label in place.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketBParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketCParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.Live_trailer_idParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindEntity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ForeInfoEntity;
import com.ralsaza.adoor.thefirstdoor.live.PlayActivity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TimeUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BNCountdownView;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.ralsaza.adoor.thefirstdoor.view.imageCycleView.HouseImageCycleView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Registered as the single click listener for the views wired in initViews. onClick tells them
 * apart by view id.
 */
public class TopicInfoActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.rl_img_panInfo)
    RelativeLayout mRlImgPanInfo;
    @Bind(R.id.image_back)
    ImageView mImageBack;
    @Bind(R.id.image_share)
    ImageView mImageShare;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.count_down_timer_view)
    BNCountdownView mCountDownTimerView;
    @Bind(R.id.foreshow_num)
    TextView mForeshowNum;
    @Bind(R.id.clock)
    ImageView mClock;
    @Bind(R.id.kaibotixing_tv)
    TextView mKaibotixingTv;
    @Bind(R.id.kaibotixing)
    LinearLayout mKaibotixing;
    @Bind(R.id.house_name)
    TextView mHouseName;
    @Bind(R.id.tv_house_type)
    TextView mTvHouseType;
    @Bind(R.id.house_introduction)
    TextView mHouseIntroduction;
    @Bind(R.id.project_name)
    TextView mProjectName;
    @Bind(R.id.house_live_type)
    TextView mHouseLiveType;
    @Bind(R.id.house_info)
    LinearLayout mHouseInfo;
    @Bind(R.id.image_live_project)
    BitmapImageView mImageLiveProject;
    @Bind(R.id.image_liverecord_play)
    ImageView mImageLiverecordPlay;
    @Bind(R.id.point)
    ImageView mPoint;
    @Bind(R.id.is_live)
    TextView mIsLive;
    @Bind(R.id.linear_point)
    LinearLayout mLinearPoint;
    @Bind(R.id.tv_watch_num)
    TextView mTvWatchNum;
    @Bind(R.id.portrait)
    BitmapImageView mPortrait;
    @Bind(R.id.tv_people)
    TextView mTvPeople;
    @Bind(R.id.image_live_sex)
    ImageView mImageLiveSex;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_watch)
    TextView mTvWatch;
    @Bind(R.id.linear_wacth_num)
    LinearLayout mLinearWacthNum;
    @Bind(R.id.share)
    ImageView mShare;
    @Bind(R.id.relave_share)
    RelativeLayout mRelaveShare;
    @Bind(R.id.imageView14)
    ImageView mImageView14;
    @Bind(R.id.fenxiangjiang)
    TextView mFenxiangjiang;
    @Bind(R.id.sharecommend)
    TextView mSharecommend;
    @Bind(R.id.left_money)
    TextView mLeftMoney;
    @Bind(R.id.dh_history)
    Button mDhHistory;
    @Bind(R.id.three)
    RelativeLayout mThree;
    @Bind(R.id.linear_live)
    LinearLayout mLinearLive;
    @Bind(R.id.redpacker_img)
    ImageView mRedpackerImg;
    @Bind(R.id.house_types)
    TextView houseTypes;
    @Bind(R.id.title)
    LinearLayout mTitle;
    /**
     * Trailer id exactly as received in the intent extra. onResume and getRemind both convert it
     * with Integer.valueOf, so it must be a decimal integer string. Null or non-numeric text
     * throws NumberFormatException.
     */
    String Live_trailer_id;

    @Bind(R.id.rec_banner)
    HouseImageCycleView mRecBanner;
    @Bind(R.id.start_remind)
    TextView mStartRemind;
    /**
     * Last successfully parsed trailer reply. It stays null until the first "2048/android"
     * response succeeds, which is why the share and live click cases check for null first.
     */
    ForeInfoEntity foreInfoEntity;
    /**
     * Request body holder, created once and reused. onResume only overwrites its id before
     * serialising it with toString.
     */
    Live_trailer_idParam mLive_trailer_idParam=new Live_trailer_idParam();

    /**
     * Assigned from the house's project_image_arr in showView. It is then walked to collect the
     * banner's full-size URLs.
     */
    private ArrayList<ForeInfoEntity.DataBean.HouseBean.ProjectImageArrBean> image_data = new ArrayList<>();
    /**
     * Full-size image list opened from a banner tap. showView refills it with the URLs from
     * project_image_arr.
     */
    public  ArrayList<String> imageList = new ArrayList<>();
    /**
     * Sent as the "imageshow" extra when the R.id.image_huxing click case runs.
     */
    public  ArrayList<String> imageLayout = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fore_info_topic);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fore_info_topic;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Captures the trailer id, then attaches this activity as click listener to six views. The
     * R.id.three and other bound views get no listener here, so onClick only receives the ids set
     * up in this method.
     */
    @Override
    protected void initViews() {
        Live_trailer_id = getIntent().getStringExtra("Live_trailer_id");
        mImageBack.setOnClickListener(this);
        mImageShare.setOnClickListener(this);
        mLinearLive.setOnClickListener(this);
        mKaibotixing.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mRedpackerImg.setOnClickListener(this);
    }

    /**
     * The trailer is fetched again on every resume, not once in onCreate. So counts, the remind
     * label and live status reflect changes made on screens opened from here once the user comes
     * back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Throws NumberFormatException when the extra was missing or not numeric, before any
        // request is sent.
        mLive_trailer_idParam.setLive_trailer_id(Integer.valueOf(Live_trailer_id));
        getHttp(mLive_trailer_idParam.toString());
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }

    /**
     * Dispatch by view id. The image_share and share cases build identical share calls, so the two
     * buttons behave the same.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.image_back:
                finish();
                break;
            case R.id.image_share:
                // The data arrives asynchronously. A tap before the first successful load
                // therefore does nothing instead of dereferencing null.
                if(foreInfoEntity!=null)
                ShareLiveAct.actionStart(this,""+foreInfoEntity.getData().getId(),foreInfoEntity.getData().getAppuser().getNickname(),
                        foreInfoEntity.getData().getHouse().getProject_name(),foreInfoEntity.getData().getAppuser().getThumb_avatar(),
                        "","web","trailer","new",false,""+foreInfoEntity.getData().getHouse_id());
                break;
            case R.id.linear_live:
                if(foreInfoEntity!=null) {
                    // Only the first live record is used. It picks between joining the running
                    // stream through getComeLive and opening the replay with its replay URL.
                    if (foreInfoEntity.getData().getLive_records().get(0).isIs_live()) {
                        getComeLive(String.valueOf(foreInfoEntity.getData().getLive_records().get(0).getId()));
                    } else {
                        AppUtils.getHistoryPlayAct(this,""+foreInfoEntity.getData().getLive_records().get(0).getId(),
                                foreInfoEntity.getData().getAppuser().getAvatar(), foreInfoEntity.getData().getLive_records().get(0).getReplay_url());
                    }
                }
                break;
            case R.id.share:
                if(foreInfoEntity!=null)
                ShareLiveAct.actionStart(this,""+foreInfoEntity.getData().getId(),foreInfoEntity.getData().getAppuser().getNickname(),
                        foreInfoEntity.getData().getHouse().getProject_name(),foreInfoEntity.getData().getAppuser().getThumb_avatar(),
                        "","web","trailer","new",false,""+foreInfoEntity.getData().getHouse_id());
                break;
            case R.id.kaibotixing:
                // The remind request flips the state on the server. The label is changed only
                // after its reply arrives, inside getRemind.
                getRemind();
                break;
            case R.id.image_huxing:
                // The image list is passed as a Serializable extra under "imageshow", and the
                // start index as the string "0", not an int. The banner click sends the same pair.
                Intent intent= new Intent(this,ImagePhotosActivity.class);
                intent.putExtra("imageshow",imageLayout);
                intent.putExtra("position","0");
                startActivity(intent);
                break;
            // 红包
            case R.id.redpacker_img:
                // Picks the red-packet parameter shape from which ids are non-zero. For example
                // broker 5 and client 0 falls through to the second branch, which sends a
                // GetRedPacketBParam carrying only the broker id. If both are 0, no branch matches
                // and the tap does nothing.
                if(foreInfoEntity.getData().getRed_packets_id().getBroker()!=0&&foreInfoEntity.getData().getRed_packets_id().getClient()!=0){
                    GetRedPacketParam param = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean bean = new GetRedPacketParam.RedPacketIdBean();
                    bean.setBroker(foreInfoEntity.getData().getRed_packets_id().getBroker());
                    bean.setClient(foreInfoEntity.getData().getRed_packets_id().getClient());
                    param.setRed_packet_id(bean);
                    // All three branches open BNRedpacket with the same trailer id, project name,
                    // avatar and the "trailer" and "new" markers. Only the serialised param
                    // differs.
                    BNRedpacket.actionStart(this, "" + foreInfoEntity.getData().getId(), foreInfoEntity.getData().getHouse().getProject_name(),
                            foreInfoEntity.getData().getAppuser().getAvatar(),"trailer",param.toString(),"new");

                }else if(foreInfoEntity.getData().getRed_packets_id().getBroker()!=0){
                    GetRedPacketBParam param = new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean bean = new GetRedPacketBParam.RedPacketIdBean();
                    bean.setBroker(foreInfoEntity.getData().getRed_packets_id().getBroker());
                    param.setRed_packet_id(bean);
                    BNRedpacket.actionStart(this, "" + foreInfoEntity.getData().getId(), foreInfoEntity.getData().getHouse().getProject_name(),
                            foreInfoEntity.getData().getAppuser().getAvatar(),"trailer",param.toString(),"new");
                }else if(foreInfoEntity.getData().getRed_packets_id().getClient()!=0){
                    GetRedPacketCParam param = new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean bean = new GetRedPacketCParam.RedPacketIdBean();
                    bean.setClient(foreInfoEntity.getData().getRed_packets_id().getClient());
                    param.setRed_packet_id(bean);
                    BNRedpacket.actionStart(this, "" + foreInfoEntity.getData().getId(), foreInfoEntity.getData().getHouse().getProject_name(),
                            foreInfoEntity.getData().getAppuser().getAvatar(),"trailer",param.toString(),"new");
                }
                break;
        }
    }
    /**
     * Posts the trailer request and, on a good reply, stores and shows the result. A progress
     * dialog covers the call and is dismissed on both error and response paths.
     */
    public void getHttp(String data){
        Log.i("2048/android_data",data);
        initProgressDialog(true, getResources().getString(R.string.progress_show));
        getData("2048/android", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog is dismissed before netError runs, so the error display does not sit
                // under a spinner.
                dissmissProgress();
                Log.i("2048/android",e.toString());
                netError();
            }
            @Override
            public void onResponse(String response, int id) {
                Log.i("2048/android",response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only a status of exactly "100000" goes on to parsing. Any other status shows
                    // the server's msg text as a toast and leaves foreInfoEntity as it was.
                    if (dataJson.getString("status").equals("100000")) {
                        // optJSONObject returns null when "data" is missing or not an object. That
                        // case shows a toast and leaves the earlier foreInfoEntity, if any, in
                        // place.
                        if (dataJson.optJSONObject("data")!=null){
                            // The whole response string is parsed again with Gson into the typed
                            // entity. The JSONObject above only served the status and data checks.
                            foreInfoEntity = new Gson().fromJson(response, ForeInfoEntity.class);
                            showView(foreInfoEntity);
                        }else{
                            ToastMessage.showToast(TopicInfoActivity.this, "数据为空");
                        }
                    }else{
                        ToastMessage.showToast(TopicInfoActivity.this, dataJson.getString("msg"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                dissmissProgress();
            }
        });

    }
    /**
     * Pushes one parsed trailer into the views. It reads data, house, appuser and live_records
     * from the entity and expects them to be present, or it throws. That exception is caught by
     * getHttp's handler.
     */
    private void showView(ForeInfoEntity foreInfoEntity) {
        ArrayList<String> list = new ArrayList<>();
        // Collects the formatted project image URLs in list order for the banner. An empty array
        // gives the banner an empty list.
        for (int i=0;i<foreInfoEntity.getData().getHouse().getProject_image_arr().size();i++){
            list.add(foreInfoEntity.getData().getHouse().getProject_image_arr().get(i).getProject_format_img());
        }
        mRecBanner.setImageResources(list, mAdCycleViewListener);
        TimeUtils.getTime(foreInfoEntity.getData().getPremiere_at());
        System.currentTimeMillis();
        houseTypes.setText(""+foreInfoEntity.getData().getHouse().getRemark());
        // Starts the countdown with the premiere time from TimeUtils.getTime minus the current
        // clock. For example, a premiere 90000 later than now starts it at 90000. A premiere
        // already past gives a negative value.
        mCountDownTimerView.start(Long.valueOf(TimeUtils.getTime(foreInfoEntity.getData().getPremiere_at()))- System.currentTimeMillis());
        mHouseName.setText(foreInfoEntity.getData().getHouse().getProject_name());
        foreInfoEntity.getData().getHouse().getCity_name();
        // Appointment count wrapped in a fixed Chinese sentence. A count of 12 reads "已有12人预约".
        mForeshowNum.setText("已有"+foreInfoEntity.getData().getAppointment_num()+"人预约");
        // The red-packet icon is shown only when has_red_packet is true. Without it, the
        // redpacker_img click case cannot be reached.
        if(foreInfoEntity.getData().isHas_red_packet()){
            mRedpackerImg.setVisibility(View.VISIBLE);
        }else {
            mRedpackerImg.setVisibility(View.GONE);
        }
        // Initial remind label from the server's joined flag. These are the same two labels
        // getRemind sets after a toggle, so they stay consistent.
        if(foreInfoEntity.getData().isTrailer_joined()){
            mKaibotixingTv.setText("取消提醒");
        }else {
            mKaibotixingTv.setText("开播提醒");
        }
        // The remind control is hidden when is_me is true, so the kaibotixing click case only
        // happens for other users' trailers.
        if(foreInfoEntity.getData().isIs_me()){
            mKaibotixing.setVisibility(View.GONE);
        }else {
            mKaibotixing.setVisibility(View.VISIBLE);
        }
        // Maps house_type 1 to 4 to four fixed labels. Any other value leaves whatever text the
        // view already had.
        if(foreInfoEntity.getData().getHouse().getHouse_type()==1){
            mTvHouseType.setText("新房");
        }else if(foreInfoEntity.getData().getHouse().getHouse_type()==2){
            mTvHouseType.setText("二手房");
        }else if(foreInfoEntity.getData().getHouse().getHouse_type()==3){
            mTvHouseType.setText("租房");
        }else if(foreInfoEntity.getData().getHouse().getHouse_type()==4){
            mTvHouseType.setText("话题");
        }
        StringBuilder sb = new StringBuilder();
        if (foreInfoEntity.getData().getHouse().getHouse_label().size()<3){
            for(int i =0 ;i<foreInfoEntity.getData().getHouse().getHouse_label().size();i++){
                sb.append("·  "+foreInfoEntity.getData().getHouse().getHouse_label().get(i)+"  ");
            }
        }else {
            for(int i =0 ;i<foreInfoEntity.getData().getHouse().getHouse_label().size();i++){
                sb.append("· "+foreInfoEntity.getData().getHouse().getHouse_label().get(i)+"  ");
            }
        }
        mHouseIntroduction.setText(foreInfoEntity.getData().getIntroduction());
        foreInfoEntity.getData().getHouse().getAddress();
        foreInfoEntity.getData().getHouse().getBuild_area();
        image_data= (ArrayList) foreInfoEntity.getData().getHouse().getProject_image_arr();
        // The list is cleared first, so repeated onResume loads replace the URLs instead of
        // appending a second copy.
        imageList.clear();
        for(int i=0;i<image_data.size();i++){
            imageList.add(image_data.get(i).getProject_format_img());
        }
        // Rank.sexselect is called only when sex is non-null. Otherwise mImageLiveSex keeps
        // whatever image it had.
        if(foreInfoEntity.getData().getAppuser().getSex()!=null){
            Rank.getInstance().sexselect(foreInfoEntity.getData().getAppuser().getSex(),mImageLiveSex);
        }
        // The live card is shown only when at least one live record exists. All its fields come
        // from record 0, and an empty list hides the card.
        if(foreInfoEntity.getData().getLive_records().size()>0){
            mLinearLive.setVisibility(View.VISIBLE);
            mProjectName.setText(foreInfoEntity.getData().getHouse().getProject_name());
            foreInfoEntity.getData().getHouse().getCity_name();
            mTvPeople.setText(foreInfoEntity.getData().getAppuser().getNickname());
            if(foreInfoEntity.getData().getHouse().getHouse_type()==1){
                mHouseLiveType.setText("新房");
            }else if(foreInfoEntity.getData().getHouse().getHouse_type()==2){
                mHouseLiveType.setText("二手房");
            }else if(foreInfoEntity.getData().getHouse().getHouse_type()==3){
                mHouseLiveType.setText("租房");
            }else if(foreInfoEntity.getData().getHouse().getHouse_type()==4){
                mHouseLiveType.setText("话题");
            }
            // The same first record decides the mode. Live shows the red point and "正在观看", replay
            // shows the play icon and "已观看". In both cases the watcher count reads as, for
            // example, "25人".
            if(foreInfoEntity.getData().getLive_records().get(0).isIs_live()){
                mIsLive.setText("直播中");
                mPoint.setVisibility(View.VISIBLE);
                mLinearWacthNum.setVisibility(View.VISIBLE);
                mImageLiverecordPlay.setVisibility(View.GONE);
                mTvWatchNum.setVisibility(View.GONE);
                mTvNum.setText(foreInfoEntity.getData().getLive_records().get(0).getWatch_num()+"人");
                mTvWatch.setText("正在观看");
            }else{
                mIsLive.setText("回放");
                mPoint.setVisibility(View.GONE);
                mLinearWacthNum.setVisibility(View.VISIBLE);
                mImageLiverecordPlay.setVisibility(View.VISIBLE);
                mTvWatchNum.setVisibility(View.GONE);
                mTvNum.setText(foreInfoEntity.getData().getLive_records().get(0).getWatch_num()+"人");
                mTvWatch.setText("已观看");
            }
            StringBuilder s = new StringBuilder();
            if (foreInfoEntity.getData().getHouse().getHouse_label().size()<3){
                for(int i =0 ;i<foreInfoEntity.getData().getHouse().getHouse_label().size();i++){
                    s.append("·  "+foreInfoEntity.getData().getHouse().getHouse_label().get(i)+"  ");
                }
            }else {
                for(int i =0 ;i<3;i++){
                    s.append("· "+foreInfoEntity.getData().getHouse().getHouse_label().get(i)+"  ");
                }
            }
            // The project image and the owner's thumbnail avatar load through Glide, tied to this
            // activity. The banner images go through ImageLoaderUtil instead.
            Glide.with(this).load(foreInfoEntity.getData().getHouse().getProject_format_img()).into(mImageLiveProject);
            Glide.with(this).load(foreInfoEntity.getData().getAppuser().getThumb_avatar()).into(mPortrait);
        }else{
            mLinearLive.setVisibility(View.GONE);
        }
    }
    /**
     * Banner callback: displayImage delegates each URL to ImageLoaderUtil, and a tap opens the
     * full-size gallery at the tapped index.
     */
    private HouseImageCycleView.ImageCycleViewListener mAdCycleViewListener = new HouseImageCycleView.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, BitmapImageView imageView) {
            ImageLoaderUtil.getInstance().loadImage(imageURL, imageView);
        }

        @Override
        public void onImageClick(String info, int postion, View imageView) {
            // Nothing opens until showView has filled imageList, so taps on an empty banner are
            // ignored.
            if (imageList.size() > 0) {
                Intent intent1 = new Intent(TopicInfoActivity.this, ImagePhotosActivity.class);
                intent1.putStringArrayListExtra("imageshow", imageList);
                // The position is passed as a string, for example "2" for the third image,
                // matching the "0" used by the image_huxing case.
                intent1.putExtra("position", "" + postion);
                startActivity(intent1);
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a progress dialog that may still be showing if the activity closes while the
        // "2048/android" request is running.
        dissmissProgress();
    }

    /**
     * Asks for the room details of a running live record and opens PlayActivity with them.
     * record_id is final because the anonymous callback reads it.
     */
    private void getComeLive(final String record_id) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1106/android", e.toString());
            }
            @Override
            public void onResponse(String response, int id) {
                Log.i("1106/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Same status rule as getHttp: only "100000" is parsed, and anything else
                    // toasts msg. Errors are only logged here, and this method shows no dialog.
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            // With a null child stream id, an empty ArrayList takes its place. The
                            // rest of the PlayActivity arguments are identical in both branches.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                PlayActivity.actionStart(TopicInfoActivity.this,comeLiveEntity.getData().getChannel_id(),comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),comeLiveEntity.getData().getApp_uid(),comeLiveEntity.getData().getApp_nickname(),record_id,
                                        comeLiveEntity.getData().getChild_stream_id(),"","",comeLiveEntity.getData().is_first_join(),comeLiveEntity.getData().getAnchor_status(),comeLiveEntity.getData().getAdvert_rand_id());
                                Log.i("userid",":  userid("+comeLiveEntity.getData().getApp_uid()+")");
                            } else {
                                PlayActivity.actionStart(TopicInfoActivity.this,comeLiveEntity.getData().getChannel_id(),comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),comeLiveEntity.getData().getApp_uid(),comeLiveEntity.getData().getApp_nickname(),record_id,
                                        new ArrayList<String>(),"","",comeLiveEntity.getData().is_first_join(),comeLiveEntity.getData().getAnchor_status(),comeLiveEntity.getData().getAdvert_rand_id());
                                Log.i("userid",":  userid("+comeLiveEntity.getData().getApp_uid()+")");
                            }

                        } else {
                            ToastMessage.showToast(TopicInfoActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(TopicInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Toggles the start reminder for this trailer on the server. The reply's data.status of 1 sets
     * the label to cancel and toasts success. Any other status sets it back to the remind label.
     */
    public void getRemind(){
        RemindParam remindParam = new RemindParam();
        // Integer.valueOf throws for the same inputs as in onResume, so a tap with a missing id
        // fails before the request is built.
        remindParam.setLive_trailer_id(Integer.valueOf(Live_trailer_id));
        getData("1208/android", remindParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1208/android", e.toString());
                dissmissProgress();
            }
            @Override
            public void onResponse(String response, int id) {
                Log.i("1208/android", response);
                try{
                    JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    // A status other than "100000" leaves the label untouched and shows no
                    // message.
                    if (dataJson.getString("status").equals("100000")) {
                        RemindEntity remindEntity = new Gson().fromJson(response, RemindEntity.class);
                        if (remindEntity.getData().getStatus()==1){
                            mKaibotixingTv.setText("取消提醒");
                            ToastMessage.showToast(TopicInfoActivity.this,"设置提醒成功");
                        }else{
                            mKaibotixingTv.setText("开播提醒");
                            ToastMessage.showToast(TopicInfoActivity.this,"取消开播提醒");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
