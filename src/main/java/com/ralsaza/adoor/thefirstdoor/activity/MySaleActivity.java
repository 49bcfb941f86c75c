/*
 * Hosts two pages, a sale fragment and a rent fragment, in a pager switched by a radio group.
 * initViews registers the radio listener and builds the pager adapter over arrayFragment. loadData
 * reads the "type" intent extra and selects the matching page and button. Checking a button moves
 * the pager and swaps the colour and visibility of the two indicator views.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.fragment.MyRentFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.MySaleFragment;
import com.ralsaza.adoor.thefirstdoor.view.NoScrollViewPager;

import java.util.ArrayList;

public class MySaleActivity extends BaseActivity {

    @Bind(R.id.ivTopBarLeft)
    ImageView mIvTopBarLeft;
    @Bind(R.id.rabsale)
    RadioButton mRabsale;
    @Bind(R.id.rabrent)
    RadioButton mRabrent;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.analyze_viewpager)
    NoScrollViewPager mAnalyzeViewpager;
    @Bind(R.id.one_x)
    TextView mOneX;
    @Bind(R.id.two_x)
    TextView mTwoX;
    /**
     * Page list backing the adapter: index 0 is the sale fragment and index 1 the rent fragment,
     * matching the positions used in loadData and the radio listener.
     */
    private ArrayList<Fragment> arrayFragment = new ArrayList<Fragment>();
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sale);
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_sale;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
        // "sale" selects page 0 and "rent" selects page 1. Any other value leaves the pager on its
        // first page, with no button checked by this code. setCurrentItem takes effect only once
        // addfragment has installed the adapter.
        type = getIntent().getStringExtra("type");
        if (type.equals("sale")) {
            mAnalyzeViewpager.setCurrentItem(0);
            mRabsale.setChecked(true);
        } else if (type.equals("rent")){
            mAnalyzeViewpager.setCurrentItem(1);
            mRabrent.setChecked(true);
        }
    }

    @Override
    protected void initViews() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each case moves the pager, makes its own indicator orange and visible, and gives
                // the other indicator main_bg and makes it invisible. For example, choosing
                // rabrent shows page 1 with two_x highlighted.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rabsale:
                        mAnalyzeViewpager.setCurrentItem(0);
                        mOneX.setBackgroundColor(mOneX.getResources().getColor(R.color.orange));
                        mTwoX.setBackgroundColor(mTwoX.getResources().getColor(R.color.main_bg));
                        mOneX.setVisibility(View.VISIBLE);
                        mTwoX.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rabrent:

                        mAnalyzeViewpager.setCurrentItem(1);
                        mOneX.setBackgroundColor(mOneX.getResources().getColor(R.color.main_bg));
                        mTwoX.setBackgroundColor(mTwoX.getResources().getColor(R.color.orange));
                        mOneX.setVisibility(View.INVISIBLE);
                        mTwoX.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // addfragment appends to arrayFragment, so it must run once per activity; a second call
        // would add another pair of pages.
        addfragment();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }

    public void addfragment() {
        // Both fragments receive the same empty Bundle as their arguments.
        Bundle bundle = new Bundle();
        MySaleFragment mySaleFragment = new MySaleFragment();
        mySaleFragment.setArguments(bundle);
        MyRentFragment myRentFragment = new MyRentFragment();
        myRentFragment.setArguments(bundle);
        arrayFragment.add(mySaleFragment);
        arrayFragment.add(myRentFragment);
        mAnalyzeViewpager.setAdapter(new MySaleActivity.MyFragmentPagerAdapter(getSupportFragmentManager()));
    }


    /**
     * FragmentPagerAdapter asks for each position through getItem, so the order of arrayFragment
     * fixes which fragment each page shows and getCount is always the list size.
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
