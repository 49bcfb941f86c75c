/*
 * Shows a grid of houses loaded page by page from the "1176/android" request, plus up to four
 * featured houses in fixed slots above it. A page-1 response replaces both lists and builds a new
 * adapter. Later pages are requested from the grid's scroll listener, and those responses append
 * to the grid list. Tapping a grid item opens a live room through "1106/android" or a replay
 * through "1183/android", chosen by the item's is_live flag. Tapping a featured slot opens a
 * detail screen picked by its house_type. page_http is shared by every request and is set back to
 * 1 when the fragment is hidden.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.AttendNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.AttendOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.AttendRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.AttentionHMoreActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HistoryPlayActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.HcHouseNOTAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.PageParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeHistory;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HcHouseNOTEntity;
import com.ralsaza.adoor.thefirstdoor.listener.AutoLoadListener;
import com.ralsaza.adoor.thefirstdoor.live.PlayActivity;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Serves as the click listener for the four featured slots itself; the grid and the more button
 * use anonymous listeners.
 */
public class HcHouseFragment extends BaseFaragment implements View.OnClickListener {

    @Bind(R.id.house_more)
    ImageView mHouseMore;
    @Bind(R.id.gvLive)
    GridView mGvLive;
    @Bind(R.id.floorpicture1)
    CircleImageView mFloorpicture1;
    @Bind(R.id.floor_name1)
    TextView mFloorName1;
    @Bind(R.id.city1)
    TextView mCity1;
    @Bind(R.id.floorpicture2)
    CircleImageView mFloorpicture2;
    @Bind(R.id.floor_name2)
    TextView mFloorName2;
    @Bind(R.id.city2)
    TextView mCity2;
    @Bind(R.id.floorpicture3)
    CircleImageView mFloorpicture3;
    @Bind(R.id.floor_name3)
    TextView mFloorName3;
    @Bind(R.id.city3)
    TextView mCity3;
    @Bind(R.id.floorpicture4)
    CircleImageView mFloorpicture4;
    @Bind(R.id.floor_name4)
    TextView mFloorName4;
    @Bind(R.id.city4)
    TextView mCity4;
    @Bind(R.id.floor_1)
    LinearLayout mFloor1;
    @Bind(R.id.floor_2)
    LinearLayout mFloor2;
    @Bind(R.id.floor_3)
    LinearLayout mFloor3;
    @Bind(R.id.floor_4)
    LinearLayout mFloor4;

    /**
     * Featured houses come only from page-1 responses and are replaced, never appended. onClick
     * and openHouseDetail read this list by slot index 0 to 3.
     */
    private List<HcHouseNOTEntity.DataBean.TopHouseListBean> mTopHouseListBeanList = new ArrayList<>();
    /**
     * Grid data. The adapter is built on this list object, so later pages addAll into it and then
     * call notifyDataSetChanged. A page-1 load may swap in a new list object, which is why it also
     * builds a new adapter.
     */
    private List<HcHouseNOTEntity.DataBean.HouseListBean> mHouseListBeenList = new ArrayList<>();
    private HcHouseNOTAdapter mHcHouseNOTAdapter;
    /**
     * Next page to request. It starts at 1 and advances only inside a successful response handler.
     * Example: after page 1 loads it is 2, so the next scroll trigger asks for page 2.
     */
    private int page_http = 1;
    /**
     * Copied from the data object of every successful page response and passed on to
     * openHouseDetail.
     */
    private int follow_flag = 0;
    /**
     * Slot arrays that let showHouse address slot i as one index across name, city and picture
     * views. They stay null until loadData builds them.
     */
    private TextView[] mCity;
    private  TextView[] mFloorName;
    private  ImageView[] mFloorpicture;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Fills the @Bind fields through HcHouseFragment$$ViewBinder; onDestroyView clears them
        // again.
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house;
    }

    @Override
    protected void loadData() {
        // Slot i maps to the views numbered i+1. The arrays are built before the request is sent,
        // because a page-1 response calls showHouse, which indexes them.
        mFloorName = new TextView[]{mFloorName1, mFloorName2, mFloorName3, mFloorName4};
        mCity      = new TextView[]{mCity1, mCity2, mCity3, mCity4};
        mFloorpicture = new ImageView[]{mFloorpicture1,mFloorpicture2,mFloorpicture3,mFloorpicture4};
        getHttp(page_http);
    }

    @Override
    protected void initViews() {
        mHouseMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AttentionHMoreActivity.class);
                startActivity(intent);
            }
        });
        mGvLive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mHouseListBeenList, the list the adapter was built on, so the
                // tapped cell and the looked-up item match. Both branches pass live_record_id
                // converted to a String.
                if(mHouseListBeenList.get(position).isIs_live()){
                    getComeLive(String.valueOf(mHouseListBeenList.get(position).getLive_record_id()));
                }else{
                    come_history(String.valueOf(mHouseListBeenList.get(position).getLive_record_id()));
                }
            }
        });
        // AutoLoadListener is driven by the grid's scroll events and invokes callBack to fetch the
        // next page.
        AutoLoadListener autoLoadListener = new AutoLoadListener(callBack);
        mGvLive.setOnScrollListener(autoLoadListener);
        mFloor1.setOnClickListener(this);
        mFloor2.setOnClickListener(this);
        mFloor3.setOnClickListener(this);
        mFloor4.setOnClickListener(this);
    }

    /**
     * page_http advances only in the response handler. So the page requested here is the one after
     * the last page that returned houses.
     */
    AutoLoadListener.AutoLoadCallBack callBack = new AutoLoadListener.AutoLoadCallBack() {
        @Override
        public void execute() {
            getHttp(page_http);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * 获取网络数据
     *
     * @param page http 参数
     */
    private void getHttp(final int page) {
        // The page number travels as the text of PageParam.toString(); the inherited getData sends
        // it for "1176/android" with this callback.
        PageParam param = new PageParam();
        param.setPage(page);
        getData("1176/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are only logged and page_http stays unchanged, so the next trigger
                // requests the same page.
                Log.i("1176/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1176/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only a status string equal to "100000" is handled as success. Any other
                    // status shows the server's msg text as a toast.
                    if (dataJson.getString("status").equals("100000")) {
                        // The page captured when the request was made picks the branch, not the
                        // current page_http. Page 1 replaces everything; any other page appends.
                        if(page==1){
                            // getJSONObject and getInt throw when data or follow_flag is absent,
                            // and the catch below then drops the whole response.
                            follow_flag=dataJson.getJSONObject("data").getInt("follow_flag");
                            HcHouseNOTEntity hcHouseEntity = new Gson().fromJson(response, HcHouseNOTEntity.class);
                            if (hcHouseEntity.getData()!=null) {
                                // On page 1 the counter advances whenever a data object is
                                // present, even if house_list is empty.
                                page_http += 1;
                                if (hcHouseEntity.getData().getHouse_list() != null) {
                                    // A null list keeps the previous contents. For example, a
                                    // page-1 reload without top_house_list leaves the old featured
                                    // houses in place.
                                    mHouseListBeenList = hcHouseEntity.getData().getHouse_list();
                                }
                                if (hcHouseEntity.getData().getTop_house_list() != null) {
                                    mTopHouseListBeanList = hcHouseEntity.getData().getTop_house_list();
                                }
                                // A fresh adapter is set because mHouseListBeenList may now be a
                                // different object from the one the old adapter held.
                                mHcHouseNOTAdapter = new HcHouseNOTAdapter(getActivity(), mHouseListBeenList);
                                mGvLive.setAdapter(mHcHouseNOTAdapter);
                                showHouse(mTopHouseListBeanList.size(),mTopHouseListBeanList);
                            }
                        }else{
                            follow_flag=dataJson.getJSONObject("data").getInt("follow_flag");
                            HcHouseNOTEntity hcHouseEntity = new Gson().fromJson(response, HcHouseNOTEntity.class);
                            if (hcHouseEntity.getData() != null) {
                                if (hcHouseEntity.getData().getHouse_list() != null && hcHouseEntity.getData()
                                    .getHouse_list().size() > 0) {
                                    // On later pages the counter advances only when at least one
                                    // house came back. An empty or missing list shows the
                                    // no-more-data toast and leaves page_http alone, so a later
                                    // scroll asks for the same page.
                                    page_http += 1;
                                    mHouseListBeenList.addAll(hcHouseEntity.getData().getHouse_list());
                                } else {
                                    ToastMessage.showToast(getActivity(), "没有更多数据");
                                }
                                // Runs even when nothing was appended. mHcHouseNOTAdapter is set
                                // only by the page-1 branch, so this path needs an earlier page-1
                                // success; otherwise the exception lands in the catch below.
                                mHcHouseNOTAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    // JSON errors and exceptions from the view updates are printed and otherwise
                    // dropped; no toast is shown.
                    e.printStackTrace();
                }
            }
        });
    }

    //动态显示楼盘
    private void showHouse(int size ,List<HcHouseNOTEntity.DataBean.TopHouseListBean> mTopHouseListBeanList){

        // Fills min(size, 4) slots. Example: size 6 fills slots 0 to 3 and ignores items 4 and 5.
        // Size 2 sets name, picture and city for slots 0 and 1 only, and leaves slots 2 and 3
        // showing whatever they held before.
        if(size>4){
            for(int i=0;i<4;i++){
                //盘楼名字
                mFloorName[i].setText(mTopHouseListBeanList.get(i).getHouse().getProject_name());
                //盘楼图片
                Glide.with(getActivity()).load(mTopHouseListBeanList.get(i).getHouse().getProject_format_img())
                                    .into(mFloorpicture[i]);
                //楼盘哪个城市
                mCity[i].setText(mTopHouseListBeanList.get(i).getHouse().getPro_name());
            }
        }else{
            for(int i=0;i<size;i++){
                //盘楼名字
                mFloorName[i].setText(mTopHouseListBeanList.get(i).getHouse().getProject_name());
                //盘楼图片
                Glide.with(getActivity()).load(mTopHouseListBeanList.get(i).getHouse().getProject_format_img())
                     .into(mFloorpicture[i]);
                //楼盘哪个城市
                mCity[i].setText(mTopHouseListBeanList.get(i).getHouse().getPro_name());
            }
        }

        //动态显示楼层
        switch(size){
            // Sizes 1 to 3 make the unused slots INVISIBLE, which keeps their space. Size 4 or
            // more shows all four. Size 0 makes all four INVISIBLE.
            case 0:
                mFloor1.setVisibility(View.INVISIBLE);
                mFloor2.setVisibility(View.INVISIBLE);
                mFloor3.setVisibility(View.INVISIBLE);
                mFloor4.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mFloor1.setVisibility(View.VISIBLE);
                mFloor2.setVisibility(View.INVISIBLE);
                mFloor3.setVisibility(View.INVISIBLE);
                mFloor4.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mFloor1.setVisibility(View.VISIBLE);
                mFloor2.setVisibility(View.VISIBLE);
                mFloor3.setVisibility(View.INVISIBLE);
                mFloor4.setVisibility(View.INVISIBLE);
                break;
            case 3:
                mFloor1.setVisibility(View.VISIBLE);
                mFloor2.setVisibility(View.VISIBLE);
                mFloor3.setVisibility(View.VISIBLE);
                mFloor4.setVisibility(View.INVISIBLE);
                break;
            case 4:
                mFloor1.setVisibility(View.VISIBLE);
                mFloor2.setVisibility(View.VISIBLE);
                mFloor3.setVisibility(View.VISIBLE);
                mFloor4.setVisibility(View.VISIBLE);
                break;
            case 5:
                mFloor1.setVisibility(View.VISIBLE);
                mFloor2.setVisibility(View.VISIBLE);
                mFloor3.setVisibility(View.VISIBLE);
                mFloor4.setVisibility(View.VISIBLE);
                break;
            case 6:
                mFloor1.setVisibility(View.VISIBLE);
                mFloor2.setVisibility(View.VISIBLE);
                mFloor3.setVisibility(View.VISIBLE);
                mFloor4.setVisibility(View.VISIBLE);
                break;
            case 7:
                mFloor1.setVisibility(View.VISIBLE);
                mFloor2.setVisibility(View.VISIBLE);
                mFloor3.setVisibility(View.VISIBLE);
                mFloor4.setVisibility(View.VISIBLE);
                break;
            default:
                mFloor1.setVisibility(View.VISIBLE);
                mFloor2.setVisibility(View.VISIBLE);
                mFloor3.setVisibility(View.VISIBLE);
                mFloor4.setVisibility(View.VISIBLE);
                break;
        }
    };

    /**
     * 进入直播间
     * @param record_id
     */
    private void getComeLive(final String record_id) {
        // Sends the record id through ComeLiveRoomParam. On success with data it starts
        // PlayActivity with the channel, stream, chat room and user fields from the response.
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
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData()!=null) {
                            // When child_stream_id is null, an empty ArrayList<String> is passed
                            // in its place, so PlayActivity gets a non-null list either way. The
                            // other arguments are the same in both calls.
                            if(comeLiveEntity.getData().getChild_stream_id()!=null){
                                PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(),
                                                         comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(),
                                                         comeLiveEntity.getData().getApp_uid(),comeLiveEntity.getData().getApp_nickname(),
                                                         record_id ,comeLiveEntity.getData().getChild_stream_id(),"","",
                                                         comeLiveEntity.getData().is_first_join(),comeLiveEntity.getData().getAnchor_status(),
                                                         comeLiveEntity.getData().getAdvert_rand_id());
                            }else{
                                PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),comeLiveEntity.getData().getApp_nickname(),
                                        record_id,new ArrayList<String>(),"","",comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),comeLiveEntity.getData().getAdvert_rand_id());
                            }
                        } else {
                            // A success status with no data object shows a toast instead of
                            // opening anything.
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        String type = null;
        // The guard checks only that at least one featured house exists. Each slot then reads its
        // house by the fixed position 0 to 3.
        if(mTopHouseListBeanList.size() > 0){
            switch(v.getId()){
                case R.id.floor_1:
                    type = mTopHouseListBeanList.get(0).getHouse_type();
                    openHouseDetail(type,follow_flag,0);
                    break;
                case R.id.floor_2:
                    type = mTopHouseListBeanList.get(1).getHouse_type();
                    openHouseDetail(type,follow_flag,1);
                    break;
                case R.id.floor_3:
                    type = mTopHouseListBeanList.get(2).getHouse_type();
                    openHouseDetail(type,follow_flag,2);
                    break;
                case R.id.floor_4:
                    type = mTopHouseListBeanList.get(3).getHouse_type();
                    openHouseDetail(type,follow_flag,3);
                    break;
            }
        }
    }

    /**
     * Chooses the screen from house_type: "new", "second" and "rent" each open a different detail
     * activity, and any other value opens nothing. A switch on a null String throws
     * NullPointerException, so type must be non-null.
     */
    private void openHouseDetail(String type,final int follow_flag,int position){
        Intent intent;
        switch(type){
            case "new":
                intent = new Intent(getActivity(), AttendNewInfoActivity.class);
                // Concatenating with "" stores house_id as a String extra, whatever type
                // getHouse_id returns.
                intent.putExtra("house_id", ""+mTopHouseListBeanList.get(position).getHouse_id());
                startActivity(intent);
                break;
            case "second":
                intent = new Intent(getActivity(), AttendOldInfoActivity.class);
                intent.putExtra("house_id", ""+mTopHouseListBeanList.get(position).getHouse_id());
                startActivity(intent);
                break;
            case "rent":
                intent = new Intent(getActivity(), AttendRentInfoActivity.class);
                intent.putExtra("house_id", ""+mTopHouseListBeanList.get(position).getHouse_id());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidd) {
        // Becoming hidden resets page_http to 1. Becoming visible requests that page, so the
        // load takes the replace branch and rebuilds both lists.
        if(hidd){
            page_http = 1;
        }else{
            getHttp(page_http);
        }
    }

    /**
     * liveRecordId holds the live_record_id string of the tapped grid item and is handed to
     * HistoryPlayActivity as "historylive". The request itself sends no parameters.
     */
    private void come_history(final String liveRecordId){
        // This getData overload sends no parameter string. The progress indicator is dismissed on
        // both the error and the response paths, before the status is checked.
        getData("1183/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1183/android", e.toString());
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1183/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        ComeHistory comeLiveEntity = new Gson().fromJson(response, ComeHistory.class);
                        if (comeLiveEntity.getData()!=null) {
                            Intent intent = new Intent(getActivity(),HistoryPlayActivity.class);
                            // The record id comes from the enclosing call, not from the response;
                            // only advert_rand_id is read from the response data.
                            intent.putExtra("historylive",liveRecordId);
                            intent.putExtra("advert_rand_id",comeLiveEntity.getData().getAdvert_rand_id());
                            startActivity(intent);
                        } else {
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
