/*
 * Shows three collection lists (live, video, replay) as ViewPager pages, under a radio-button tab
 * bar with an underline beneath the current tab. Two listeners keep pager and tabs in step.
 * Swiping to a page checks its button and shows only its underline, and checking a button moves
 * the pager to that page. In both directions page index 0, 1, 2 maps to rablive, rabvideo,
 * rabreplay. Views are bound in onCreate. initViews sets the title, wires the back image and both
 * listeners, then calls addfragment to attach the adapter.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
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
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.fragment.MyCollotionLiveFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.MyCollotionRePlayFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.MyCollotionVideoFragment;

import java.util.ArrayList;

public class MyColloctionBrokerActivity extends BaseActivity {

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
    @Bind(R.id.rablive)
    RadioButton mRablive;
    @Bind(R.id.rabvideo)
    RadioButton mRabvideo;
    @Bind(R.id.rabreplay)
    RadioButton mRabreplay;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.line1)
    View mLine1;
    @Bind(R.id.line2)
    View mLine2;
    @Bind(R.id.line3)
    View mLine3;
    @Bind(R.id.analyze_viewpager)
    ViewPager mAnalyzeViewpager;
    @Bind(R.id.activity_my_zhanghu_new)
    LinearLayout mActivityMyZhanghuNew;
    /**
     * Backing list of the adapter. Its order fixes each fragment's page index, and no shown code
     * removes entries.
     */
    private ArrayList<Fragment> arrayFragment = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_colloction;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        mMainTitle.setText("我的收藏");

        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Keep the tab buttons and underline in step with the swiped page
        mAnalyzeViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Only the selected page is handled. Scroll progress and scroll state are ignored, so
            // the underline jumps rather than slides.
            @Override
            public void onPageSelected(int position) {

                switch (position) {

                    case 0:
                        // Checking the button also fires the group listener, which asks for the
                        // page already shown, so the two listeners settle instead of looping.
                        mRablive.setChecked(true);
                        mLine1.setVisibility(View.VISIBLE);
                        mLine2.setVisibility(View.INVISIBLE);
                        mLine3.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        mRabvideo.setChecked(true);
                        mLine1.setVisibility(View.INVISIBLE);
                        mLine2.setVisibility(View.VISIBLE);
                        mLine3.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        mRabreplay.setChecked(true);
                        mLine1.setVisibility(View.INVISIBLE);
                        mLine2.setVisibility(View.INVISIBLE);
                        mLine3.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Reads the group's checked id rather than the i argument. An id outside the three
                // cases leaves the page as it is.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rablive:
                        mAnalyzeViewpager.setCurrentItem(0);
                        break;
                    case R.id.rabvideo:
                        mAnalyzeViewpager.setCurrentItem(1);
                        break;
                    case R.id.rabreplay:
                        mAnalyzeViewpager.setCurrentItem(2);
                        break;
                }
            }
        });
        // The adapter is attached last, after both listeners are in place.
        addfragment();
    }


    /**
     * Appends live, video and replay in that order, so their indexes 0, 1, 2 match the radio
     * mapping used by both listeners.
     */
    public void addfragment() {
        arrayFragment.add(new MyCollotionLiveFragment());
        arrayFragment.add(new MyCollotionVideoFragment());
        arrayFragment.add(new MyCollotionRePlayFragment());
        mAnalyzeViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here right after super.onCreate, not in initViews.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }

    /**
     * Serves fragments straight from arrayFragment, so the page count follows the list size: 3
     * after addfragment.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // The pager asks only for positions 0 to getCount()-1, so this lookup stays in range
            // as long as the list does not shrink.
            return arrayFragment.get(position);
        }

        @Override
        public int getCount() {
            return arrayFragment.size();
        }


    }
}
