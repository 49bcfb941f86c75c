/*
 * Screen for publishing a listing for free, with two tabs: a sale form and a rental form held as
 * fragments in one pager. The pager and the radio group drive each other: selecting a page checks
 * its radio button and shows its underline, and checking a button moves the pager. Pressing back
 * closes the screen at once only when a preference flag says a sale or a rental was published;
 * otherwise it shows PublishHousePop.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.fragment.HireHouseFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.SaleHouseFrg;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.view.NoScrollViewPager;
import com.ralsaza.adoor.thefirstdoor.view.pop.PublishHousePop;

import java.util.ArrayList;

/**
 * 免费发布房源
 */

public class FreePublshActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.analyze_viewpager)
    NoScrollViewPager analyze_viewpager;
    @Bind(R.id.rabNew)
    RadioButton rabNew;
    @Bind(R.id.rabOld)
    RadioButton rabOld;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;

    /**
     * Pages in pager order: index 0 is the sale fragment and index 1 the rental one; the radio
     * buttons and underlines assume the same order.
     */
    private ArrayList<Fragment> arrayFragment = new ArrayList<>();
    FreePublshActivity mActivity;
    boolean isChecked = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_free_publish;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        mActivity = this;
        setTopBarTitle("免费发布房源");
        analyze_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // Checking the button of the page already shown does not change the group's
                // selection, so this listener and the radio group listener do not keep calling
                // each other.
                switch (i) {
                    case 0:
                        rabNew.setChecked(true);
                        line1.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        rabOld.setChecked(true);
                        line1.setVisibility(View.INVISIBLE);
                        line2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reads the group's checked ID, which names the newly checked button; page 0
                // matches rabNew and page 1 matches rabOld.
                switch (radioGroup.getCheckedRadioButtonId()){
                    case R.id.rabNew:
                        analyze_viewpager.setCurrentItem(0);
                        break;
                    case R.id.rabOld:
                        analyze_viewpager.setCurrentItem(1);
                        break;
                }
            }
        });
        addfragment();
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initVariables() {

    }

    public void addfragment() {
        // Fragments are added before setAdapter so the adapter reports the full count of 2 when
        // the pager first asks.
        arrayFragment.add(new SaleHouseFrg());
        arrayFragment.add(new HireHouseFrg());
        analyze_viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The two flags use the keys IsSalePublish and isRentPublish; either one being true
            // lets back close the screen directly.
            boolean IsSale = PrefsUtils.loadPrefBoolean(this, "IsSalePublish", false);
            boolean IsRent = PrefsUtils.loadPrefBoolean(this, "isRentPublish", false);
            if (IsSale || IsRent){
                finish();
            }else{
                Window window = getWindow();
                PublishHousePop publishHousePop = new PublishHousePop(this, window, mActivity);
                publishHousePop.showPopupWindow();
            }

        }
        // Returns false for every key, including back after it was handled above.
        return false;
    }

    /**
     * Serves pages straight from arrayFragment, so the page count is always that list's size.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return arrayFragment.get(position);
        }

        @Override
        public int getCount() {
            return arrayFragment.size();
        }
    }
}
