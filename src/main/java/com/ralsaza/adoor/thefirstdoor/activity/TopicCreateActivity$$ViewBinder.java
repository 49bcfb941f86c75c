/*
 * Connects the six view fields of TopicCreateActivity to views in a layout, and releases them
 * again. bind looks up each id in source through the Finder, which fails with the quoted field
 * description when a view is absent, then casts the view to the field's declared type. unbind sets
 * the same six fields back to null so the activity no longer holds the views.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

public class TopicCreateActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.TopicCreateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps, a required lookup and then a cast, so a missing id and a view of
   * the wrong type are both reported under the same field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
    target.ivTopBarLeft = finder.castView(view, R.id.ivTopBarLeft, "field 'ivTopBarLeft'");
    view = finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    target.tvTopBarTitle = finder.castView(view, R.id.tvTopBarTitle, "field 'tvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.projectName, "field 'projectName'");
    target.projectName = finder.castView(view, R.id.projectName, "field 'projectName'");
    view = finder.findRequiredView(source, R.id.recylerView, "field 'recylerView'");
    target.recylerView = finder.castView(view, R.id.recylerView, "field 'recylerView'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.btnFinish, "field 'btnFinish'");
    target.btnFinish = finder.castView(view, R.id.btnFinish, "field 'btnFinish'");
  }

  @Override public void unbind(T target) {
    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.projectName = null;
    target.recylerView = null;
    target.content = null;
    target.btnFinish = null;
  }
}
