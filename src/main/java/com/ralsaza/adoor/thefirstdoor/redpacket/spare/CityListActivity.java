/*
 * Hosts a city picker made of two pages, domestic and overseas, in a ViewPager that stays in step
 * with a segment control. Swiping updates the segment, and tapping a segment moves the pager. A
 * current city name passed in the Intent is shown in short form. When either fragment reports a
 * chosen CityBean, the activity posts it on the default EventBus and closes. The cancel text also
 * closes it. A VisableEvent is posted with false on each resume and with true on destroy.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.view.SegmentCityControlView;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

public class CityListActivity extends BaseActivity
    implements SegmentCityControlView.OnSegmentChangedListener,
    DomesticCityFrag.OnCitySelectedListener, View.OnClickListener {
  @Bind(R.id.tv_city)
  TextView tvCity;
  @Bind(R.id.tv_canel)
  TextView tvCanel;

  @Bind(R.id.scc_control)
  SegmentCityControlView sccControl;
  @Bind(R.id.vp_pager)
  ViewPager vpPager;
  @Bind(R.id.all_city_list)
  AutoLinearLayout allCityList;

  private DomesticCityFrag mDomesFrag;
  private OverseaCityFrag mOverFrag;

  /**
   * Page swipe to segment index; onSegmentChanged covers the other direction.
   */
  private ViewPager.OnPageChangeListener mOnPagerChange = new OnPageChangeListenerAdapter() {
    @Override
    public void onPageSelected(int position) {
      sccControl.setSelectedIndex(position);
    }
  };

  @Override
  protected int getContentViewId() {
    return R.layout.activity_city;
  }

  @Override
  protected void loadData() {
  }

  @Override
  protected void initViews() {
    Intent intent = getIntent();
    if (intent.hasExtra(Constant.CITY)) {
      String cityName = intent.getStringExtra(Constant.CITY);
      // Names longer than three characters are cut to three plus an ellipsis, so "ABCDE" shows as
      // "ABC…". Shorter names are shown unchanged.
      if (cityName.length() > 3) {
        cityName = cityName.substring(0, 3) + "…";
      }

      tvCity.setText(cityName);
    }

    mDomesFrag = new DomesticCityFrag();
    mOverFrag = new OverseaCityFrag();
    // Both fragments report their selection to this activity, so either page ends in
    // onCitySelected.
    mDomesFrag.setOnCitySelectedListener(this);
    mOverFrag.setOnCitySelectedListener(this);

    sccControl.setOnSegmentChangedListener(this);

    vpPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), mDomesFrag, mOverFrag));
    vpPager.addOnPageChangeListener(mOnPagerChange);
  }

  @Override
  protected void initEvents() {
    tvCanel.setOnClickListener(this);
  }

  @Override
  protected void initVariables() {
  }

  @Override
  public void onSegmentChanged(int newSelectedIndex) {
    vpPager.setCurrentItem(newSelectedIndex);
  }

  @Override
  public void onCitySelected(CityBean cityBean) {
    // The choice reaches callers only through EventBus subscribers, not through an activity
    // result, and the picker closes right after.
    EventBus.getDefault().post(cityBean);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_canel:

        finish();
        break;
    }
  }

  @Override
  protected void onResume() {
    // Posted on every resume, including a return from another screen. It pairs with the true value
    // posted in onDestroy.
    EventBus.getDefault().post(new VisableEvent(false));
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().post(new VisableEvent(true));
    super.onDestroy();
  }

  /**
   * Serves a fixed two pages whose positions match the segment indices: 0 is domestic and 1 is
   * overseas. getCount keeps positions within 0 to 1.
   */
  class PagerFragmentAdapter extends FragmentPagerAdapter {
    private DomesticCityFrag domeFrag;
    private OverseaCityFrag overFrag;

    public PagerFragmentAdapter(FragmentManager fm, DomesticCityFrag domeFrag,
        OverseaCityFrag overFrag) {
      super(fm);
      this.domeFrag = domeFrag;
      this.overFrag = overFrag;
    }

    @Override
    public Fragment getItem(int position) {
      Fragment frag = null;
      switch (position) {
        case 0:
          frag = domeFrag;
          break;
        case 1:
          frag = overFrag;
          break;
      }
      return frag;
    }

    @Override
    public int getCount() {
      return 2;
    }
  }
}
