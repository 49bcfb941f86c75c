/*
 * Screen where a broker picks filter options for a customer search and submits them to the server.
 * On start it reads the saved location from preferences, fills the address line and asks the
 * server for the province, city and district IDs. Three text fields open one shared options popup,
 * and onClick switches its list and target through flag; the distance SeekBar writes max_rang. On
 * confirm, judgeData checks that all three choices are set, turns their Chinese labels into codes
 * and numbers, and sendData posts them; a success status opens InviteBrokerWebActivity and closes
 * this screen.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.AddressIDEntity;
import com.ralsaza.adoor.thefirstdoor.entity.FilterLiveEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.OptionsPopupWindow;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 活客搜索  筛选条件
 */
public class FilterLiveAct extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btnConfirm)
    Button btnConfirm;
    @Bind(R.id.address)
    TextView mAddress;
    @Bind(R.id.Range)
    SeekBar mSeekbar;
    @Bind(R.id.houseType)
    TextView mHouseType;
    @Bind(R.id.propertyType)
    TextView mPropertyType;
    @Bind(R.id.priceAll)
    TextView mPriceAll;
    @Bind(R.id.tvRang)
    TextView mTvRang;
    /**
     * One popup is reused for all three pickers; options1Items is the list it shows, refilled in
     * onClick before each show.
     */
    private OptionsPopupWindow pwOptions;
    private ArrayList<String> options1Items = new ArrayList<>();
    private Context mContext;
    /**
     * Which field the next popup choice writes to: 1 for house type, 2 for property type, any
     * other value for total price.
     */
    private int flag =0;
    private String curAddress="";
    // 提交的数据
    public String invite_way = "broker";
    /**
     * invite_way and invite_type are never changed here, so every request sends broker and 2.
     */
    public int invite_type = 2;
    /**
     * house_type and the price bounds are set by judgeData, the three region IDs by getAddressId,
     * and lat and lng by initViews; the numeric fields start at 0.
     */
    public int house_type;
    public int proId;
    public int cityId;
    public int areaId;
    public String property;
    public double price_min;
    public double price_max;
    public double build_area_min;
    public double build_area_max;
    public double lat;
    public double lng;
    /**
     * Search radius in km, taken directly from the SeekBar progress; initEvents replaces the
     * starting 1 by setting the progress.
     */
    public int max_rang=1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_filter_live;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        setTopBarTitle("筛选");
        String detailAdress = PrefsUtils.loadPrefString(this, "detailAddress", "");
        String province = PrefsUtils.loadPrefString(this, "province", "");
        String city = PrefsUtils.loadPrefString(this, "city", "");
        String district = PrefsUtils.loadPrefString(this, "district", "");
        PrefsUtils.loadPrefString(this, "street", "");
        // The saved coordinates are stored as strings and parsed to doubles here.
        lat = Double.valueOf(PrefsUtils.loadPrefString(this, "latitude", ""));
        lng = Double.valueOf(PrefsUtils.loadPrefString(this, "longitude", ""));
        // The request is asynchronous, so proId, cityId and areaId stay 0 until the response
        // arrives, and they also stay 0 if it fails.
        getAddressId(province, city, district);
        mContext = this;
        // initEvents registers selectListener on pwOptions, so the popup has to be created here
        // before that runs.
        pwOptions = new OptionsPopupWindow(mContext, getWindow());
        mAddress.setText(detailAdress);
    }

    @Override
    protected void initEvents() {
        btnConfirm.setOnClickListener(this);
        mHouseType.setOnClickListener(this);
        mPropertyType.setOnClickListener(this);
        mPriceAll.setOnClickListener(this);
        pwOptions.setOnoptionsSelectListener(selectListener);
        mSeekbar.setOnSeekBarChangeListener(changeListener);
        // Set after the listener is attached so the label and max_rang follow it; for example a
        // change to 100 shows 100km and sets max_rang to 100.
        mSeekbar.setProgress(100);
    }

    @Override
    protected void initVariables() {
        
    }
    /**
     * Keeps the km label and max_rang equal to the SeekBar progress on every change, whether it
     * comes from the user or from code.
     */
    private SeekBar.OnSeekBarChangeListener changeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            mTvRang.setText(progress+"km");
            max_rang = progress;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    private OptionsPopupWindow.OnOptionsSelectListener selectListener = new OptionsPopupWindow.OnOptionsSelectListener() {

        @Override

        public void onOptionsSelect(int options1, int options2, int options3) {
            L.e("options","options1+"+options1+"options2+"+options2+"options3+"+options3);
            //返回的分别是三个级别的选中位置
            String tx = options1Items.get(options1);

            // flag decides which text field receives the label, as set by the button that opened
            // the popup.
            if(flag==1){
                mHouseType.setText(tx);
            }else  if(flag==2){
                mPropertyType.setText(tx);
            }else {
                mPriceAll.setText(tx);
            }
        }

    };

    /**
     * Validates and submits the form. An empty field shows a toast naming it and sends nothing;
     * otherwise each label is mapped to what the server takes and sendData is called with the
     * current field values.
     */
    private void judgeData(){
        String property = "";
        String houseTypeText = mHouseType.getText().toString();
        String propertyTypeText = mPropertyType.getText().toString();
        String totalPriceText = mPriceAll.getText().toString();

        if("".equals(houseTypeText)){
            ToastMessage.showToast(mContext,"请选择房屋类型！");
        }else if("".equals(propertyTypeText)){
            ToastMessage.showToast(mContext, "请选择物业类型！");
        }else if("".equals(totalPriceText)){
            ToastMessage.showToast(mContext, "请选择总价！");
        }else{
            //判断选中的房屋类型
            if(houseTypeText.equals("新房")){
                house_type = 1;
            }else if(houseTypeText.equals("二手房")){
                house_type=2;
            }else {
                // Any label other than 新房 or 二手房 becomes 3; in the picker that is only 租房.
                house_type=3;
            }
            //判断物业类型

            if(propertyTypeText.equals("商业")){
                // Property labels map one to one onto the server's English codes; the local
                // property stays empty if none of them match.
                property = "business";
            }else if(propertyTypeText.equals("别墅")){
                property = "villa";
            }else if(propertyTypeText.equals("写字楼")){
                property = "offices";
            }else if(propertyTypeText.equals("商铺")){
                property = "shop";
            }else if(propertyTypeText.equals("公寓")){
                property = "apartment";
            }else if(propertyTypeText.equals("综合楼")){
                property = "synthesize";
            }else if(propertyTypeText.equals("企业独栋")){
                property = "enterprise";
            }else if(propertyTypeText.equals("经济适用房")){
                property = "affordable";
            }else if(propertyTypeText.equals("住宅")){
                property = "house";
            }else if(propertyTypeText.equals("不限")){
                property = "all";
            }
            // Price bounds are in units of 万: for example 200-250万 gives price_min 200 and
            // price_max 250. Both 不限 and 500万以上 send price_max 0, and a label with no case keeps
            // the bounds from an earlier submit.
            switch (totalPriceText){
                case "不限":
                    price_min = 0;
                    price_max = 0;
                    break;
                case "150万以下":
                    price_min = 0;
                    price_max = 150;
                    break;
                case "150-200万":
                    price_min = 150;
                    price_max = 200;
                    break;
                case "200-250万":
                    price_min = 200;
                    price_max = 250;
                    break;
                case "250-300万":
                    price_min = 250;
                    price_max = 300;
                    break;
                case "300-350万":
                    price_min = 300;
                    price_max = 350;
                    break;
                case "350-400万":
                    price_min = 350;
                    price_max = 400;
                    break;
                case "400-450万":
                    price_min = 400;
                    price_max = 450;
                    break;
                case "450-500万":
                    price_min = 450;
                    price_max = 500;
                    break;
                case "500万以上":
                    price_min = 500;
                    price_max = 0;
                    break;
            }
            // No area or phone filter is offered, so the area bounds are always sent as 0 and cell
            // as empty.
            build_area_min =0;
            build_area_max =0;
            String cell=  "";
            // The dialog opened here is closed in both sendData callbacks.
            initProgressDialog(true,"提交中...");
            sendData(invite_way,invite_type,house_type,proId,cityId,areaId,
                    property,price_min,price_max,build_area_min,build_area_max,
            lat,lng,max_rang,cell);
        }
    }

    /**
     * Looks up the numeric region IDs for the three names and stores them for the next submit;
     * errors are ignored, leaving the IDs unchanged.
     */
    private void getAddressId(String province, String city, String area){
       getMoccaApi().getAddressID(province, city, area, new GenericsCallback<AddressIDEntity>(new JsonGenericsSerializator()) {
           @Override
           public void onError(Call call, Exception e, int id) {

           }

           @Override
           public void onResponse(AddressIDEntity response, int id) {
                proId = response.data.pro_id;
                cityId = response.data.city_id;
                areaId = response.data.area_id;
           }
       });
    }

    private void sendData(String invite_way,int invite_type,int house_type,int proId,int cityId,int areaId,String property,
                          double price_min,double price_max,double build_area_min,double build_area_max,double lat,double lng,
                          int max_rang,String cell){
        // The argument after cell is passed as null.
        getMoccaApi().getFilterLive(invite_way, invite_type, house_type, proId, cityId, areaId,
                property, price_min, price_max, build_area_min, build_area_max, lat, lng, max_rang,
                cell, null, new GenericsCallback<FilterLiveEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure closes the dialog before netError reports it.
                        dissmissProgress();
                        netError();
                    }

                    @Override
                    public void onResponse(FilterLiveEntity response, int id) {
                        // Only status 100000 counts as success: the new invite_house_id and
                        // send_num go to InviteBrokerWebActivity as strings, and this screen
                        // finishes. Any other status just closes the dialog without a message.
                        if (response.status.equals("100000")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("liveId", "" + response.data.invite_house_id);
                            bundle.putString("send_num", "" + response.data.send_num);
                            openActivity(InviteBrokerWebActivity.class, bundle);
                            finish();
                        }
                        dissmissProgress();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each picker button sets flag, replaces the popup's list with its own labels and shows
        // the popup. The labels must match the strings that judgeData compares against.
        switch (v.getId()){
            case R.id.houseType:
                flag=1;
                if(options1Items.size()>0){options1Items.clear();}
                options1Items.add("新房");
                options1Items.add("二手房");
                options1Items.add("租房");
                pwOptions.setPicker(options1Items);
                // All three pickers are anchored on mHouseType; with Gravity.BOTTOM and zero
                // offsets the anchor only supplies the window to show in.
                pwOptions.showAtLocation(mHouseType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.propertyType:
                flag=2;
                if(options1Items.size()>0){options1Items.clear();}
                options1Items.add("不限");              options1Items.add("商业");
                options1Items.add("别墅");              options1Items.add("写字楼");
                options1Items.add("商铺");              options1Items.add("公寓");
                options1Items.add("综合楼");            options1Items.add("企业独栋");
                options1Items.add("经济适用房");        options1Items.add("住宅");
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mHouseType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.priceAll:
                flag=3;
                if(options1Items.size()>0){options1Items.clear();}
                options1Items.add("不限");              options1Items.add("150万以下");
                options1Items.add("150-200万");         options1Items.add("200-250万");
                options1Items.add("250-300万");         options1Items.add("300-350万");
                options1Items.add("350-400万");         options1Items.add("400-450万");
                options1Items.add("450-500万");         options1Items.add("500万以上");
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mHouseType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btnConfirm:
                // Confirm submits only through judgeData, which stops and shows a toast if a
                // choice is missing.
                judgeData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields marked @Bind are filled only once ButterKnife.bind runs here, after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
