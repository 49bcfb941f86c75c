/*
 * Shows a two-tab follow screen whose radio group and view pager stay in step. Picking a radio
 * button moves the pager. Swiping the pager checks the matching button and moves a highlight line
 * under it. Page 0 holds MyFollowUserFrg and page 1 holds MyFollowHouseFrg. Both are created in
 * addfragment and served to the pager from arrayFragment by an inner FragmentPagerAdapter.
 * initViews uses the bound view fields, so it must run after binding.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.fragment.MyFollowHouseFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.MyFollowUserFrg;

import java.util.ArrayList;

public class MyFollowActivity extends BaseActivity {

    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.show_more)
    ImageView mShowMore;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.rabuser)
    RadioButton mRabuser;
    @Bind(R.id.rabhouse)
    RadioButton mRabhouse;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.line1)
    View mLine1;
    @Bind(R.id.line2)
    View mLine2;
    @Bind(R.id.activity_my_zhanghu_new)
    LinearLayout mActivityMyZhanghuNew;
    @Bind(R.id.analyze_viewpager)
    ViewPager mAnalyzeViewpager;


    /**
     * Backing list for the pager adapter; its order defines the page index. Index 0 must stay the
     * user tab and index 1 the house tab to match both switch statements.
     */
    private ArrayList<Fragment> arrayFragment=new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_follow;

    }

    @Override
    protected void loadData() {

    }

    /**
     * Makes the left image close the screen, then sets the two listeners that keep tab and page in
     * sync, then fills the pager. Each listener can set off the other: selecting page 1 checks
     * mRabhouse, whose change handler calls setCurrentItem(1) for the page already shown.
     */
    @Override
    protected void initViews() {
        mMainTitle.setText("关注");

        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAnalyzeViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 change nothing, matching the two-entry fragment
                // list.
                switch (position) {
                    case 0:
                        mRabuser.setChecked(true);
                        mLine1.setVisibility(View.VISIBLE);
                        mLine2.setVisibility(View.INVISIBLE);
                        break;

                    case 1:
                        mRabhouse.setChecked(true);
                        mLine1.setVisibility(View.INVISIBLE);
                        mLine2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id instead of the checkedId argument. An id matching
                // neither button leaves the pager where it is.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rabuser:
                        mAnalyzeViewpager.setCurrentItem(0);
                        break;
                    case R.id.rabhouse:
                        mAnalyzeViewpager.setCurrentItem(1);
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
    /**
     * Each call appends two new fragments and installs a fresh adapter, so calling it twice would
     * give four pages.
     */
    public void addfragment() {
        arrayFragment.add(new MyFollowUserFrg());
        arrayFragment.add(new MyFollowHouseFrg());
        mAnalyzeViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
    }

    /**
     * Inner rather than static, so it reads the activity's arrayFragment directly. getItem and
     * getCount follow whatever that list holds when the pager asks.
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
