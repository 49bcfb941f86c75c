/*
 * Connects each field of the adapter's row holder to the view with the same resource id inside a
 * row, and clears those fields again. `bind` takes `source`, the row view that `ViewHolder`'s
 * constructor passes to `ButterKnife.bind`, finds each view by id and assigns it to the matching
 * holder field. `unbind` sets the same 22 fields back to null, so the holder stops referring to
 * the row's views.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound lets one binder serve `FangYuanNewAdapter.ViewHolder` and any subclass, since it
 * only touches fields declared there.
 */
public class FangYuanNewAdapter$ViewHolder$$ViewBinder<T extends FangYuanNewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each field goes through the same two steps: `findRequiredView` looks the id up in `source`
     * and fails with an error naming the field if the id is absent, and `castView` converts the
     * found view to the field's declared type, such as `CircleImageView`, `LinearLayout`,
     * `ImageView` or `TextView`. No step depends on another, so the order only mirrors the
     * holder's field order.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup because each view is stored in its field right
        // after it is found.
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
        target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
        view = finder.findRequiredView(source, R.id.type, "field 'mType'");
        target.mType = finder.castView(view, R.id.type, "field 'mType'");
        view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
        target.mProjectName = finder.castView(view, R.id.project_name, "field 'mProjectName'");
        view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
        target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
        view = finder.findRequiredView(source, R.id.jieshouweituo, "field 'mJieshouweituo'");
        target.mJieshouweituo = finder.castView(view, R.id.jieshouweituo, "field 'mJieshouweituo'");
        view = finder.findRequiredView(source, R.id.area, "field 'mArea'");
        target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
        target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
        view = finder.findRequiredView(source, R.id.commission, "field 'mCommission'");
        target.mCommission = finder.castView(view, R.id.commission, "field 'mCommission'");
        view = finder.findRequiredView(source, R.id.note, "field 'mNote'");
        target.mNote = finder.castView(view, R.id.note, "field 'mNote'");
        view = finder.findRequiredView(source, R.id.weituoren, "field 'mWeituoren'");
        target.mWeituoren = finder.castView(view, R.id.weituoren, "field 'mWeituoren'");
        // The holder field `detailed_ll` and the id `house_detail_ll` have different names, and
        // the binding goes only by the id.
        view = finder.findRequiredView(source, R.id.house_detail_ll, "field 'detailed_ll'");
        target.detailed_ll = finder.castView(view, R.id.house_detail_ll, "field 'detailed_ll'");
        view = finder.findRequiredView(source, R.id.xiangqing_tv, "field 'mXiangqingTv'");
        target.mXiangqingTv = finder.castView(view, R.id.xiangqing_tv, "field 'mXiangqingTv'");
        view = finder.findRequiredView(source, R.id.xiala, "field 'mXiala'");
        target.mXiala = finder.castView(view, R.id.xiala, "field 'mXiala'");
        view = finder.findRequiredView(source, R.id.show_detail, "field 'mShowDetail'");
        target.mShowDetail = finder.castView(view, R.id.show_detail, "field 'mShowDetail'");
        view = finder.findRequiredView(source, R.id.push, "field 'push'");
        target.push = finder.castView(view, R.id.push, "field 'push'");
        view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse'");
        target.tv_refuse = finder.castView(view, R.id.tv_refuse, "field 'tv_refuse'");
        view = finder.findRequiredView(source, R.id.text_rewark, "field 'mTextRewark'");
        target.mTextRewark = finder.castView(view, R.id.text_rewark, "field 'mTextRewark'");
        view = finder.findRequiredView(source, R.id.tv_layout, "field 'mTvLayout'");
        target.mTvLayout = finder.castView(view, R.id.tv_layout, "field 'mTvLayout'");
    }

    /**
     * Every field assigned in `bind` is cleared here, so a field added to one method needs the
     * matching line in the other.
     */
    @Override
    public void unbind(T target) {
        target.mIcon = null;
        target.mType = null;
        target.mProjectName = null;
        target.mTime = null;
        target.mPhone = null;
        target.mMessage = null;
        target.mJieshouweituo = null;
        target.mArea = null;
        target.mName = null;
        target.mAddress = null;
        target.mPrice = null;
        target.mCommission = null;
        target.mNote = null;
        target.mWeituoren = null;
        target.detailed_ll = null;
        target.mXiangqingTv = null;
        target.mXiala = null;
        target.mShowDetail = null;
        target.push = null;
        target.tv_refuse = null;
        target.mTextRewark = null;
        target.mTvLayout = null;
    }
}
