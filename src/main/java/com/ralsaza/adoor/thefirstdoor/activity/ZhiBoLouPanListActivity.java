/*
 * Shows three pages of house listings (new, old and rental), each a fragment held in a ViewPager
 * under a radio-button tab bar. loadData builds the fragments and the adapter, and picks the
 * starting page from the "type" intent extra. initEvents keeps the radio group and the pager in
 * step in both directions. The selected page sets type_house, which the title's right-hand view
 * reads to open the matching add screen. Every page selection and scroll-state change blanks the
 * livehouse_name and livehouse_id preferences.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.LiveHouseEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.ZhiBoNewHouseFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.ZhiBoOldHouseFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.ZhiBoRentHouseFragment;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhiBoLouPanListActivity extends BaseActivity {


    @Bind(R.id.r_image)
    TextView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.new_house)
    RadioButton mNewHouse;
    @Bind(R.id.old_house)
    RadioButton mOldHouse;
    @Bind(R.id.rent_house)
    RadioButton mRentHouse;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.line1)
    TextView mLine1;
    @Bind(R.id.line2)
    TextView mLine2;
    @Bind(R.id.line3)
    TextView mLine3;
    @Bind(R.id.vp)
    ViewPager mVp;
    @Bind(R.id.btn_certain)
    Button mBtnCertain;
    /**
     * The pager adapter, which serves pages straight from mFragments.
     */
    private MyTestAdapter mMyTestAdapter;
    private ZhiBoNewHouseFragment mNewFragment;
    private ZhiBoOldHouseFragment mOldFragment;
    private ZhiBoRentHouseFragment mRentFragment;
    /**
     * Holds the three page fragments in page order: index 0 new, 1 old, 2 rental. The adapter, the
     * radio listener and onPageSelected all rely on this order.
     */
    private List<Fragment> mFragments;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhi_bo_lou_pan_list;
    }

    @Override
    protected void loadData() {
        // Binding must happen before any use of the @Bind fields below, starting with mVp.
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
        mFragments = new ArrayList<>();
        mNewFragment = new ZhiBoNewHouseFragment();
        mOldFragment = new ZhiBoOldHouseFragment();
        mRentFragment = new ZhiBoRentHouseFragment();
        mFragments.add(mNewFragment);
        mFragments.add(mOldFragment);
        mFragments.add(mRentFragment);
        FragmentManager fm = getSupportFragmentManager();
        mMyTestAdapter = new MyTestAdapter(fm);
        mVp.setAdapter(mMyTestAdapter);
        mVp.setOffscreenPageLimit(0);

        // Maps the extra to a start page: "new" to 0, "old" to 1 and "rent" to 2. A missing or
        // unmatched value leaves the pager on its first page, 0; for example, "rent" opens on the
        // rental page.
        String type = getIntent().getStringExtra("type");
        Log.i("type","========="+getIntent().getStringExtra("type")+"000000"+type);
        if ("new".equals(type)){
            mVp.setCurrentItem(0);
        }else if ("old".equals(type)){
            mVp.setCurrentItem(1);
        }else if ("rent".equals(type)){
            mVp.setCurrentItem(2);
        }
    }

    /**
     * Index of the page last reported by onPageSelected (0 new, 1 old, 2 rental). It starts at 0
     * and decides which add screen mRImage opens.
     */
    private int type_house;
    @Override
    protected void initViews() {
        mMainTitle.setText("直播楼盘信息列表");
        // Only mRImage stays visible in the right-hand title slot; it carries the add action set
        // in initEvents.
        mRText.setVisibility(View.GONE);
        mRImage.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initEvents() {
        // Both the confirm button and the left title image simply close this screen.
        mBtnCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhiBoLouPanListActivity.this.finish();
            }
        });
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhiBoLouPanListActivity.this.finish();
            }
        });
        // Radio-to-pager direction: a checked tab moves the pager to its index, and ids not listed
        // are ignored.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.new_house:
                        mVp.setCurrentItem(0);
                        break;
                    case R.id.old_house:
                        mVp.setCurrentItem(1);
                        break;
                    case R.id.rent_house:
                        mVp.setCurrentItem(2);
                        break;
                }
            }
        });
        // Pager-to-radio direction: the selected page checks its tab, which fires onCheckedChanged
        // and calls setCurrentItem with the index already shown. That settles without selecting
        // the page again, so the two listeners don't loop.
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mNewHouse.setChecked(true);
                        mOldHouse.setChecked(false);
                        mRentHouse.setChecked(false);
                        // The selected tab's underline turns orange and the other two take the
                        // main background colour. Each case sets all three, so no underline stays
                        // orange from an earlier page.
                        mLine1.setBackgroundColor(mNewHouse.getResources().getColor(R.color.orange));
                        mLine2.setBackgroundColor(mOldHouse.getResources().getColor(R.color.main_bg));
                        mLine3.setBackgroundColor(mRentHouse.getResources().getColor(R.color.main_bg));
                        type_house = 0;
                        // Blanks the stored live-house name and id, so no value stored under those
                        // keys survives a change of page.
                        PreferencesUtils.putString(ZhiBoLouPanListActivity.this,"livehouse_name","");
                        PreferencesUtils.putString(ZhiBoLouPanListActivity.this,"livehouse_id","");
                        break;
                    case 1:
                        mNewHouse.setChecked(false);
                        mOldHouse.setChecked(true);
                        mRentHouse.setChecked(false);
                        mLine1.setBackgroundColor(mNewHouse.getResources().getColor(R.color.main_bg));
                        mLine2.setBackgroundColor(mOldHouse.getResources().getColor(R.color.orange));
                        mLine3.setBackgroundColor(mRentHouse.getResources().getColor(R.color.main_bg));
                        type_house = 1;
                        PreferencesUtils.putString(ZhiBoLouPanListActivity.this,"livehouse_name","");
                        PreferencesUtils.putString(ZhiBoLouPanListActivity.this,"livehouse_id","");
                        break;
                    case 2:
                        mNewHouse.setChecked(false);
                        mOldHouse.setChecked(false);
                        mRentHouse.setChecked(true);
                        mLine1.setBackgroundColor(mNewHouse.getResources().getColor(R.color.main_bg));
                        mLine2.setBackgroundColor(mOldHouse.getResources().getColor(R.color.main_bg));
                        mLine3.setBackgroundColor(mRentHouse.getResources().getColor(R.color.orange));
                        type_house = 2;
                        PreferencesUtils.putString(ZhiBoLouPanListActivity.this,"livehouse_name","");
                        PreferencesUtils.putString(ZhiBoLouPanListActivity.this,"livehouse_id","");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Runs on every scroll-state change (drag start, settling, idle), so even a drag
                // that ends on the same page clears both values.
                PreferencesUtils.putString(ZhiBoLouPanListActivity.this,"livehouse_name","");
                PreferencesUtils.putString(ZhiBoLouPanListActivity.this,"livehouse_id","");
            }
        });
        // Opens the add screen for the current page's kind and passes type_house "live". A
        // type_house outside 0 to 2 opens nothing.
        mRImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type_house){
                    case 0:
                        Intent intent = new Intent(ZhiBoLouPanListActivity.this,AddNewHouseAct.class);
                        intent.putExtra("type_house","live");
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(ZhiBoLouPanListActivity.this,AddOldHouseAct.class);
                        intent1.putExtra("type_house","live");
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(ZhiBoLouPanListActivity.this,AddRentHouseAct.class);
                        intent2.putExtra("type_house","live");
                        startActivity(intent2);
                        break;
                }
            }
        });
    }

    @Override
    protected void initVariables() {

    }
    private List<LiveHouseEntity.DataBean> livenewhousedata = new ArrayList<>();
    /**
     * Appends each given entry, duplicates included. Nothing in this class removes entries, so the
     * list grows for the activity's lifetime.
     */
    public void getLiveHouse(LiveHouseEntity.DataBean dataBean) {
        livenewhousedata.add(dataBean);
    }

    /**
     * FragmentPagerAdapter asks getItem only when no fragment for that position is attached to the
     * fragment manager yet. It then gets the pre-built instance from mFragments rather than a new
     * one.
     */
    class MyTestAdapter extends FragmentPagerAdapter {
        public MyTestAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Always 3, the size of mFragments, so valid positions are 0 to 2.
            return mFragments.size();
        }
    }
}
