/*
 * Wires the seven view fields of the profile-setup activity to their layout views, then clears
 * them again. bind looks up each id in the source with findRequiredView, casts the view to the
 * field's declared type and assigns it. unbind sets the same seven fields back to null, so it is
 * meant to follow a bind on the same target.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingPersonInfoAct$$ViewBinder<T extends SettingPersonInfoAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ImgPortrait, "field 'ImgPortrait'");
    target.ImgPortrait = finder.castView(view, R.id.ImgPortrait, "field 'ImgPortrait'");
    view = finder.findRequiredView(source, R.id.layoutBack, "field 'layoutBack'");
    target.layoutBack = finder.castView(view, R.id.layoutBack, "field 'layoutBack'");
    view = finder.findRequiredView(source, R.id.btnFinish, "field 'btnFinish'");
    target.btnFinish = finder.castView(view, R.id.btnFinish, "field 'btnFinish'");
    // The layout id name is bound to the field mName. The quoted field description travels with
    // each lookup and cast so a failure can name the field.
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.male, "field 'mMale'");
    target.mMale = finder.castView(view, R.id.male, "field 'mMale'");
    view = finder.findRequiredView(source, R.id.female, "field 'mFemale'");
    target.mFemale = finder.castView(view, R.id.female, "field 'mFemale'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
  }

  @Override
  public void unbind(T target) {
    target.ImgPortrait = null;
    target.layoutBack = null;
    target.btnFinish = null;
    target.mName = null;
    target.mMale = null;
    target.mFemale = null;
    target.mSex = null;
  }
}
