/*
 * Copies six views from the customer-list layout, including the tab strip and the view pager, into
 * a MyCustomerActivity, and clears them in unbind. Each id is looked up in source and cast to the
 * field's declared type.
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class MyCustomerActivity$$ViewBinder<T extends MyCustomerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of another type, makes the finder fail with a message naming the
   * quoted field, so the layout must keep all six ids with these types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
    target.ivTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
    view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    target.tvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.tvTopBarRightText, "field 'tvTopBarRightText'");
    target.tvTopBarRightText = finder.castView(view, R.id.tvTopBarRightText, "field 'tvTopBarRightText'");
    view = finder.findRequiredView(source, R.id.customer_title, "field 'customerTitle'");
    target.customerTitle = finder.castView(view, R.id.customer_title, "field 'customerTitle'");
    view = finder.findRequiredView(source, R.id.order_call_viewpager, "field 'orderCallViewpager'");
    target.orderCallViewpager = finder.castView(view, R.id.order_call_viewpager, "field 'orderCallViewpager'");
    view = finder.findRequiredView(source, R.id.tvTopBarRightText_rl, "field 'tvTopBarRightTextRl'");
    target.tvTopBarRightTextRl = finder.castView(view, R.id.tvTopBarRightText_rl, "field 'tvTopBarRightTextRl'");
  }

  /**
   * Clears exactly the fields set in bind; keep both lists in step when adding a view.
   */
  @Override public void unbind(T target) {
    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.tvTopBarRightText = null;
    target.customerTitle = null;
    target.orderCallViewpager = null;
    target.tvTopBarRightTextRl = null;
  }
}
