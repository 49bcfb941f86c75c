/*
 * Shows a two-page city picker: a ViewPager holds a domestic and an overseas city fragment, and a
 * segment control switches between them. initViews creates both fragments, links segment index 0
 * or 1 to the matching page and installs the adapter. initEvents then requests the domestic and
 * the overseas city lists from the 1250/android endpoint. A response is stored as raw JSON in
 * preferences, under domestic_hot or overseas_hot, only when its status is 100000 and its data
 * list is non-empty; any other response is not stored.
 */
package com.ralsaza.adoor.thefirstdoor.activity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HomeCityParam;
import com.ralsaza.adoor.thefirstdoor.entity.HomeCityEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.homefrag.DomesticCityFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.homefrag.OverseasCityFragment;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.view.SegmentCityControlView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市选择的类
 */
public class CitySelectActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_back)
    ImageView mBtnBack;
    @Bind(R.id.analyze_viewpager)
    ViewPager analyze_viewpager;
    @Bind(R.id.segentcontrolview)
    SegmentCityControlView mSegmentCityControlView;
    /**
     * The list order sets the page index: 0 is the domestic fragment and 1 is the overseas
     * fragment, and the adapter reads both from this list.
     */
    private ArrayList<Fragment> arrayFragment = new ArrayList<Fragment>();

    boolean isChecked = true;
    CitySelectActivity mActivity;

    DomesticCityFragment mDomesticCityFragment; //国内
    OverseasCityFragment mOverseasCityFragment;  //国外

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bn_cityselect;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {

        mActivity = this;

        mDomesticCityFragment = new DomesticCityFragment();
        mOverseasCityFragment = new OverseasCityFragment();

        // All three page callbacks are empty, so changing the page runs no code of this class.
        analyze_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {

                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mSegmentCityControlView.setOnSegmentChangedListener(new SegmentCityControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int newSelectedIndex) {
                // Segment indices other than 0 and 1 change nothing.
                switch (newSelectedIndex) {
                    case 0:
                        analyze_viewpager.setCurrentItem(0);
                        break;
                    case 1:
                        analyze_viewpager.setCurrentItem(1);
                        break;
                }

            }
        });


        // Must run after the two fragments above are created, or the list would get null entries.
        addfragment();

    }

    @Override
    protected void initEvents() {
        mBtnBack.setOnClickListener(this);
        // The two requests are independent and write different preference keys, so their responses
        // may arrive in any order.
        getCityData("domestic");
        getOverData("overseas");
    }

    @Override
    protected void initVariables() {

    }

    /**
     * Appends to arrayFragment each time it is called, which would raise getCount. The offscreen
     * limit of 1 keeps the neighbouring page alive, so with two pages both stay created.
     */
    public void addfragment() {

        arrayFragment.add(mDomesticCityFragment);
        arrayFragment.add(mOverseasCityFragment);

        analyze_viewpager.setOffscreenPageLimit(1);
        analyze_viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * viewpager adapter
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls getItem only when the manager has no fragment stored for this
         * position; it returns the prebuilt instance and does not create a new one.
         */
        @Override
        public Fragment getItem(int position) {
            return arrayFragment.get(position);
        }

        @Override
        public int getCount() {
            return arrayFragment.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sends the type inside param.toString() and routes network failures to netError. The callback
     * runs after this method has returned.
     */
    private void getCityData(String type) {
        HomeCityParam param = new HomeCityParam();
        param.type = type;

        getData("1250/android", param.toString(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }


            @Override
            public void onResponse(String response, int id) {
                L.e("City: " + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // Only a status of 100000 continues; any other status skips the save.
                    if (jsonObj.opt("status").equals("100000")) {
                        HomeCityEntity entity = new Gson().fromJson(response, HomeCityEntity.class);
                        // The raw response string is saved, not the parsed entity. A null or empty
                        // data list leaves whatever was saved before unchanged.
                        if (entity.data != null && entity.data.size() > 0) {
                            PrefsUtils.savePrefString(CitySelectActivity.this, "domestic_hot", response);
                        }

                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and nothing is saved.
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Does the same as getCityData but does not log the response and saves under overseas_hot.
     */
    private void getOverData(String type) {
        HomeCityParam param = new HomeCityParam();
        param.type = type;

        getData("1250/android", param.toString(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }


            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    if (jsonObj.opt("status").equals("100000")) {
                        HomeCityEntity entity = new Gson().fromJson(response, HomeCityEntity.class);
                        if (entity.data != null && entity.data.size() > 0) {
                            PrefsUtils.savePrefString(CitySelectActivity.this, "overseas_hot", response);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


}
