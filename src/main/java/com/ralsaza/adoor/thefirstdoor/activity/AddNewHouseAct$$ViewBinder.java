/*
 * Connects the AddNewHouseAct screen's declared view fields to the views in its layout, and
 * releases them again. bind finds each layout id in the source through the supplied finder, casts
 * the view to the field's widget type and stores it on the target. unbind sets the same nineteen
 * fields back to null. bind must run before the activity uses any of these fields, and unbind
 * clears exactly the fields that bind assigned.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.MyGridView;

/**
 * The type bound lets any AddNewHouseAct subclass reuse this binder. The target fields must stay
 * non-private so this class, in the same package, can assign them.
 */
public class AddNewHouseAct$$ViewBinder<T extends AddNewHouseAct> implements ButterKnife.ViewBinder<T>{

    /**
     * source is the object the finder searches for the ids. The target is only written to and
     * never read.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, and each view is assigned to its field
        // straight after it is found.
        View view;
        // findRequiredView reports a failure naming the given field when the id is absent. Every
        // id listed here must therefore exist in the layout that is bound.
        view = (View) finder.findRequiredView(source, R.id.recylerView, "field 'recylerView'");
        // castView converts the found view to the field's declared type and names the field if the
        // cast fails.
        target.recylerView = (RecyclerView) finder.castView(view, R.id.recylerView, "field 'recylerView'");
        view = (View) finder.findRequiredView(source, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
        target.mIvTopBarLeft = (ImageView) finder.castView(view, R.id.ivTopBarLeft, "field 'mIvTopBarLeft'");
        view = (View) finder.findRequiredView(source, R.id.tvAddress, "field 'mTvAddress'");
        target.mTvAddress = (TextView) finder.castView(view, R.id.tvAddress, "field 'mTvAddress'");
        view = (View) finder.findRequiredView(source, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
        target.mTvTopBarTitle = (TextView) finder.castView(view, R.id.tvTopBarTitle, "field 'mTvTopBarTitle'");
        view = (View) finder.findRequiredView(source, R.id.imageTopRight, "field 'mImageTopRight'");
        target.mImageTopRight = (ImageView) finder.castView(view, R.id.imageTopRight, "field 'mImageTopRight'");
        view = (View) finder.findRequiredView(source, R.id.tvTopBarRightText, "field 'mTvTopBarRightText'");
        target.mTvTopBarRightText = (TextView) finder.castView(view, R.id.tvTopBarRightText, "field 'mTvTopBarRightText'");
        view = (View) finder.findRequiredView(source, R.id.llTopBarRight, "field 'mLlTopBarRight'");
        target.mLlTopBarRight = (LinearLayout) finder.castView(view, R.id.llTopBarRight, "field 'mLlTopBarRight'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (RelativeLayout) finder.castView(view, R.id.title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.btnFinish, "field 'mBtnFinish'");
        target.mBtnFinish = (Button) finder.castView(view, R.id.btnFinish, "field 'mBtnFinish'");
        view = (View) finder.findRequiredView(source, R.id.tvArea, "field 'mTvArea'");
        target.mTvArea = (TextView) finder.castView(view, R.id.tvArea, "field 'mTvArea'");
        view = (View) finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'");
        target.mTvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'mTvPrice'");
        view = (View) finder.findRequiredView(source, R.id.tvProperty, "field 'mTvProperty'");
        target.mTvProperty = (TextView) finder.castView(view, R.id.tvProperty, "field 'mTvProperty'");
        view = (View) finder.findRequiredView(source, R.id.tvCovered, "field 'mTvCovered'");
        target.mTvCovered = (TextView) finder.castView(view, R.id.tvCovered, "field 'mTvCovered'");
        view = (View) finder.findRequiredView(source, R.id.projectName, "field 'mProjectName'");
        target.mProjectName = (EditText) finder.castView(view, R.id.projectName, "field 'mProjectName'");
        view = (View) finder.findRequiredView(source, R.id.developersName, "field 'mDevelopersName'");
        target.mDevelopersName = (EditText) finder.castView(view, R.id.developersName, "field 'mDevelopersName'");
        view = (View) finder.findRequiredView(source, R.id.detailAddress, "field 'mDetailAddress'");
        target.mDetailAddress = (EditText) finder.castView(view, R.id.detailAddress, "field 'mDetailAddress'");
        view = (View) finder.findRequiredView(source, R.id.house_nature, "field 'mhouseNature'");
        // This one is cast to the project's own MyGridView, so the layout must declare that class
        // at house_nature.
        target.mhouseNature = (MyGridView) finder.castView(view, R.id.house_nature, "field 'mhouseNature'");
        view = (View) finder.findRequiredView(source, R.id.recylerView_type, "field 'mRecylerViewType'");
        // A second RecyclerView, which holds the layout-image list and is separate from the
        // project-image list bound first.
        target.mRecylerViewType = (RecyclerView) finder.castView(view, R.id.recylerView_type, "field 'mRecylerViewType'");
        view = (View) finder.findRequiredView(source, R.id.tvNote, "field 'mTvNote'");
        // tvNote is bound as an EditText even though its id prefix matches the read-only TextViews
        // above.
        target.mTvNote = (EditText) finder.castView(view, R.id.tvNote, "field 'mTvNote'");
    }

    /**
     * After this runs, each view field on the target is null, so any later access to them, such as
     * from a delayed callback, finds null.
     */
    @Override
    public void unbind(T target) {
        target.recylerView = null;
        target.mIvTopBarLeft = null;
        target.mTvAddress = null;
        target.mTvTopBarTitle = null;
        target.mImageTopRight = null;
        target.mTvTopBarRightText = null;
        target.mLlTopBarRight = null;
        target.mTitle = null;
        target.mBtnFinish = null;
        target.mTvArea = null;
        target.mTvPrice = null;
        target.mTvProperty = null;
        target.mTvCovered = null;
        target.mProjectName = null;
        target.mDevelopersName = null;
        target.mDetailAddress = null;
        target.mhouseNature = null;
        target.mRecylerViewType = null;
        target.mTvNote = null;
    }
}
