/*
 * Ties every view field of the order-list row holder to the view with the matching resource id in
 * an inflated row, and later clears those fields again. bind looks up each of the twenty-one ids
 * with findRequiredView and then casts the result to the field's declared widget type, so a row
 * layout that lacks an id or holds a different widget type fails during binding rather than later.
 * unbind nulls the same twenty-one fields and touches nothing else. The quoted field name passed
 * with each lookup is the label that appears in the failure message.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T is bounded to the adapter's row holder, so one binder serves that holder type and any
 * subclass, and every field it assigns must exist on the holder with a compatible type.
 */
public class BNOrderhouseAdapter$ViewHolder$$ViewBinder<T extends BNOrderhouseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Holds no state, so a single instance can bind and unbind any number of holders in turn.
     */
    public BNOrderhouseAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local view is reused for every lookup, and each lookup/cast pair passes the same id
        // and label, so a cast error names the field whose lookup produced the view.
        View view = (View)finder.findRequiredView(source, R.id.house_type, "field \'mHouseType\'");
        target.mHouseType = (ImageView)finder.castView(view, R.id.house_type, "field \'mHouseType\'");
        view = (View)finder.findRequiredView(source, R.id.project_name, "field \'mProjectName\'");
        target.mProjectName = (TextView)finder.castView(view, R.id.project_name, "field \'mProjectName\'");
        view = (View)finder.findRequiredView(source, R.id.state_tv, "field \'mStateTv\'");
        target.mStateTv = (TextView)finder.castView(view, R.id.state_tv, "field \'mStateTv\'");
        view = (View)finder.findRequiredView(source, R.id.project_name_tv, "field \'mProjectNameTv\'");
        target.mProjectNameTv = (TextView)finder.castView(view, R.id.project_name_tv, "field \'mProjectNameTv\'");
        view = (View)finder.findRequiredView(source, R.id.customer_name, "field \'mCustomerName\'");
        target.mCustomerName = (TextView)finder.castView(view, R.id.customer_name, "field \'mCustomerName\'");
        view = (View)finder.findRequiredView(source, R.id.contact_way, "field \'mContactWay\'");
        target.mContactWay = (TextView)finder.castView(view, R.id.contact_way, "field \'mContactWay\'");
        view = (View)finder.findRequiredView(source, R.id.order_time, "field \'mOrderTime\'");
        target.mOrderTime = (TextView)finder.castView(view, R.id.order_time, "field \'mOrderTime\'");
        view = (View)finder.findRequiredView(source, R.id.note, "field \'mNote\'");
        target.mNote = (TextView)finder.castView(view, R.id.note, "field \'mNote\'");
        view = (View)finder.findRequiredView(source, R.id.staus_title, "field \'mStausTitle\'");
        target.mStausTitle = (TextView)finder.castView(view, R.id.staus_title, "field \'mStausTitle\'");
        view = (View)finder.findRequiredView(source, R.id.staus, "field \'mStaus\'");
        target.mStaus = (TextView)finder.castView(view, R.id.staus, "field \'mStaus\'");
        view = (View)finder.findRequiredView(source, R.id.order_changetime, "field \'mOrderChangetime\'");
        target.mOrderChangetime = (TextView)finder.castView(view, R.id.order_changetime, "field \'mOrderChangetime\'");
        view = (View)finder.findRequiredView(source, R.id.message, "field \'mMessage\'");
        target.mMessage = (ImageButton)finder.castView(view, R.id.message, "field \'mMessage\'");
        view = (View)finder.findRequiredView(source, R.id.call_phone, "field \'mCallPhone\'");
        target.mCallPhone = (ImageButton)finder.castView(view, R.id.call_phone, "field \'mCallPhone\'");
        view = (View)finder.findRequiredView(source, R.id.cancel_order, "field \'mCancelOrder\'");
        target.mCancelOrder = (Button)finder.castView(view, R.id.cancel_order, "field \'mCancelOrder\'");
        view = (View)finder.findRequiredView(source, R.id.sure_order, "field \'mSureOrder\'");
        target.mSureOrder = (Button)finder.castView(view, R.id.sure_order, "field \'mSureOrder\'");
        view = (View)finder.findRequiredView(source, R.id.affirm_order, "field \'mAffirmOrder\'");
        // This field is a layout container rather than a button, because the adapter shows or
        // hides the cancel and confirm buttons as a group through its visibility.
        target.mAffirmOrder = (AutoRelativeLayout)finder.castView(view, R.id.affirm_order, "field \'mAffirmOrder\'");
        view = (View)finder.findRequiredView(source, R.id.del_order, "field \'mDelOrder\'");
        target.mDelOrder = (Button)finder.castView(view, R.id.del_order, "field \'mDelOrder\'");
        view = (View)finder.findRequiredView(source, R.id.del_order_ll, "field \'mDelOrderLl\'");
        target.mDelOrderLl = (AutoLinearLayout)finder.castView(view, R.id.del_order_ll, "field \'mDelOrderLl\'");
        view = (View)finder.findRequiredView(source, R.id.id_flowlayout, "field \'mIdFlowlayout\'");
        // The tag layout receives its adapter only later, for completed orders that carry
        // evaluation values; here it is only located.
        target.mIdFlowlayout = (TagFlowLayout)finder.castView(view, R.id.id_flowlayout, "field \'mIdFlowlayout\'");
        view = (View)finder.findRequiredView(source, R.id.info_label, "field \'mInfoLabel\'");
        target.mInfoLabel = (AutoLinearLayout)finder.castView(view, R.id.info_label, "field \'mInfoLabel\'");
        view = (View)finder.findRequiredView(source, R.id.service_evaluation, "field \'mServiceEvaluation\'");
        target.mServiceEvaluation = (AutoLinearLayout)finder.castView(view, R.id.service_evaluation, "field \'mServiceEvaluation\'");
    }

    /**
     * Nulls the fields in the same order they were bound, which drops the holder's references to
     * row views. It does not remove listeners or change any view.
     */
    @Override
    public void unbind(T target) {
        target.mHouseType = null;
        target.mProjectName = null;
        target.mStateTv = null;
        target.mProjectNameTv = null;
        target.mCustomerName = null;
        target.mContactWay = null;
        target.mOrderTime = null;
        target.mNote = null;
        target.mStausTitle = null;
        target.mStaus = null;
        target.mOrderChangetime = null;
        target.mMessage = null;
        target.mCallPhone = null;
        target.mCancelOrder = null;
        target.mSureOrder = null;
        target.mAffirmOrder = null;
        target.mDelOrder = null;
        target.mDelOrderLl = null;
        target.mIdFlowlayout = null;
        target.mInfoLabel = null;
        target.mServiceEvaluation = null;
    }
}
