/*
 * Shows a two-page domestic and overseas screen in a ViewPager that stays in step with a segment
 * control. Swiping sets the segment, and tapping a segment moves the pager. Tapping the close icon
 * finishes the activity.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.view.SegmentCityControlView;

public class DomeOverCityActivity extends BaseActivity
    implements SegmentCityControlView.OnSegmentChangedListener,  View.OnClickListener {

  @Bind(R.id.iv_x)
  ImageView ivX;
  @Bind(R.id.scc_control)
  SegmentCityControlView sccControl;
  @Bind(R.id.vp_pager)
  ViewPager vpPager;

  /**
   * Keeps the segment index equal to the page after a swipe; onSegmentChanged handles the reverse.
   */
  private ViewPager.OnPageChangeListener mOnPagerChange = new OnPageChangeListenerAdapter() {
    @Override
    public void onPageSelected(int position) {
      sccControl.setSelectedIndex(position);
    }
  };

  @Override
  protected int getContentViewId() {
    return R.layout.activity_domeover_city;
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void initViews() {

    // The fragments are local, so only the pager adapter keeps references to them.
    DomesticFrag mDomesFrag = new DomesticFrag();
    OverseaFrag mOverFrag = new OverseaFrag();

    sccControl.setOnSegmentChangedListener(this);

    vpPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), mDomesFrag,
        mOverFrag));
    vpPager.addOnPageChangeListener(mOnPagerChange);
  }

  @Override
  protected void initEvents() {
    ivX.setOnClickListener(this);
  }

  @Override
  protected void initVariables() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void onSegmentChanged(int newSelectedIndex) {
    vpPager.setCurrentItem(newSelectedIndex);
  }

  /**
   * Fixed two-page adapter: position 0 is DomesticFrag and 1 is OverseaFrag, matching the segment
   * indices. getCount limits positions to those two.
   */
  class PagerFragmentAdapter extends FragmentPagerAdapter {
    private DomesticFrag domeFrag;
    private OverseaFrag overFrag;

    public PagerFragmentAdapter(FragmentManager fm, DomesticFrag domeFrag, OverseaFrag overFrag) {
      super(fm);
      this.domeFrag = domeFrag;
      this.overFrag = overFrag;
    }

    @Override public Fragment getItem(int position) {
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

    @Override public int getCount() {
      return 2;
    }
  }

  /**
   * Only the close icon is registered in initEvents, so this is the single case handled.
   */
  @Override public void onClick(View v) {
    switch (v.getId()){
      case  R.id.iv_x:
        finish();
        break;
    }
  }
}
