/*
 * Fills the eight view fields of HorizontalListViewAdapter.ViewHolder from a broker row, and nulls
 * them again in unbind. Each id is looked up with findRequiredView and cast with castView to the
 * field's type, such as CircleImageView for the icon and LinearLayout for the two authorize
 * containers. A missing id or a wrong widget type therefore fails at bind time instead of leaving
 * a null field.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HorizontalListViewAdapter$ViewHolder$$ViewBinder<T extends HorizontalListViewAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * The lookups run in the holder's field order. source is the row view handed to
   * ButterKnife.bind.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    Object view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = ((CircleImageView)finder.castView((View)view, R.id.icon, "field 'mIcon'"));
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = ((TextView)finder.castView((View)view, R.id.name, "field 'mName'"));
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = ((ImageView)finder.castView((View)view, R.id.sex, "field 'mSex'"));
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = ((ImageView)finder.castView((View)view, R.id.message, "field 'mMessage'"));
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = ((ImageView)finder.castView((View)view, R.id.phone, "field 'mPhone'"));
    view = finder.findRequiredView(source, R.id.authorize_hi, "field 'authorize_hi'");
    target.authorize_hi = ((TextView)finder.castView((View)view, R.id.authorize_hi, "field 'authorize_hi'"));
    view = finder.findRequiredView(source, R.id.has_authorize, "field 'has_authorize'");
    target.has_authorize = ((LinearLayout)finder.castView((View)view, R.id.has_authorize, "field 'has_authorize'"));
    view = finder.findRequiredView(source, R.id.single_layout, "field 'single_layout'");
    target.single_layout = ((LinearLayout)finder.castView((View)view, R.id.single_layout, "field 'single_layout'"));
  }
  
  /**
   * Clears exactly the fields set in bind; the two lists must change together.
   */
  @Override
  public void unbind(T target)
  {
    target.mIcon = null;
    target.mName = null;
    target.mSex = null;
    target.mMessage = null;
    target.mPhone = null;
    target.authorize_hi = null;
    target.has_authorize = null;
    target.single_layout = null;
  }
}
