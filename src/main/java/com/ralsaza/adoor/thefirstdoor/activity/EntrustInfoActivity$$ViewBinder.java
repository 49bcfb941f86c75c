/*
 * Connects each annotated view field of the activity to its view from the layout and later clears
 * those fields. `bind` handles one field at a time: it looks up the view by resource id, then
 * casts it to the field's declared type and stores it on the target. `unbind` sets every field
 * that `bind` filled back to null. `bind` must run before any code reads these fields. After
 * `unbind`, reading them gives null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

public class EntrustInfoActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.activity.EntrustInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills all 25 view fields in the same order they are declared on the activity. If any one of
     * them fails, binding stops at that field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable is reused for every lookup. Each assignment is only used by
        // the cast on the following line.
        View view;
        // `findRequiredView` throws when the id is not found in `source`, so a layout missing
        // `r_image` fails here. The quoted "field 'mRImage'" text is used only to build that error
        // message.
        view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
        // `castView` converts the found view to the field's type (`ImageView` for `mRImage`). The
        // same id and description are passed again so a type mismatch reports the same field.
        target.mRImage = finder.castView(view, R.id.r_image, "field 'mRImage'");
        view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
        target.mMainTitle = finder.castView(view, R.id.main_title, "field 'mMainTitle'");
        view = finder.findRequiredView(source, R.id.show_more, "field 'mShowMore'");
        target.mShowMore = finder.castView(view, R.id.show_more, "field 'mShowMore'");
        view = finder.findRequiredView(source, R.id.r_text, "field 'mRText'");
        target.mRText = finder.castView(view, R.id.r_text, "field 'mRText'");
        view = finder.findRequiredView(source, R.id.l_image, "field 'mLImage'");
        target.mLImage = finder.castView(view, R.id.l_image, "field 'mLImage'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
        target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.entrust_sms, "field 'mEntrustSms'");
        target.mEntrustSms = finder.castView(view, R.id.entrust_sms, "field 'mEntrustSms'");
        view = finder.findRequiredView(source, R.id.entrust_phone, "field 'mEntrustPhone'");
        target.mEntrustPhone = finder.castView(view, R.id.entrust_phone, "field 'mEntrustPhone'");
        view = finder.findRequiredView(source, R.id.image_avatar_big, "field 'mImageAvatarBig'");
        target.mImageAvatarBig = finder.castView(view, R.id.image_avatar_big, "field 'mImageAvatarBig'");
        view = finder.findRequiredView(source, R.id.area, "field 'mArea'");
        target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
        view = finder.findRequiredView(source, R.id.commission_type, "field 'mCommissionType'");
        target.mCommissionType = finder.castView(view, R.id.commission_type, "field 'mCommissionType'");
        view = finder.findRequiredView(source, R.id.ll_three_msg, "field 'mLlThreeMsg'");
        target.mLlThreeMsg = finder.castView(view, R.id.ll_three_msg, "field 'mLlThreeMsg'");
        // The target type is the app's own `HorizontalListView`, so the view with id
        // `lv_scrollView` in the layout must be that class.
        view = finder.findRequiredView(source, R.id.lv_scrollView, "field 'mLvScrollView'");
        target.mLvScrollView = finder.castView(view, R.id.lv_scrollView, "field 'mLvScrollView'");
        view = finder.findRequiredView(source, R.id.tv_notify_count, "field 'mTvNotifyCount'");
        target.mTvNotifyCount = finder.castView(view, R.id.tv_notify_count, "field 'mTvNotifyCount'");
        view = finder.findRequiredView(source, R.id.ll_broker_authorize, "field 'mLlBrokerAuthorize'");
        target.mLlBrokerAuthorize = finder.castView(view, R.id.ll_broker_authorize, "field 'mLlBrokerAuthorize'");
        view = finder.findRequiredView(source, R.id.activity_entrust, "field 'mActivityEntrust'");
        target.mActivityEntrust = finder.castView(view, R.id.activity_entrust, "field 'mActivityEntrust'");
        view = finder.findRequiredView(source, R.id.text_entrust, "field 'mTextEntrust'");
        target.mTextEntrust = finder.castView(view, R.id.text_entrust, "field 'mTextEntrust'");
        view = finder.findRequiredView(source, R.id.linear_entrust, "field 'mLinearEntrust'");
        target.mLinearEntrust = finder.castView(view, R.id.linear_entrust, "field 'mLinearEntrust'");
        view = finder.findRequiredView(source, R.id.text_weituo, "field 'mTextWeituo'");
        target.mTextWeituo = finder.castView(view, R.id.text_weituo, "field 'mTextWeituo'");
        view = finder.findRequiredView(source, R.id.text_nicename, "field 'mTextNicename'");
        target.mTextNicename = finder.castView(view, R.id.text_nicename, "field 'mTextNicename'");
        view = finder.findRequiredView(source, R.id.text_describe, "field 'mTextDescribe'");
        target.mTextDescribe = finder.castView(view, R.id.text_describe, "field 'mTextDescribe'");
        view = finder.findRequiredView(source, R.id.text_project_name, "field 'mTextProjectName'");
        target.mTextProjectName = finder.castView(view, R.id.text_project_name, "field 'mTextProjectName'");
        view = finder.findRequiredView(source, R.id.text_is_entrusts, "field 'mTextIsEntrusts'");
        target.mTextIsEntrusts = finder.castView(view, R.id.text_is_entrusts, "field 'mTextIsEntrusts'");
    }

    /**
     * Drops the target's references to its views so the activity no longer holds them once
     * unbound. Code that touches a field after this point gets null.
     */
    @Override
    public void unbind(T target) {
        // These assignments mirror the lookups in `bind` one for one. A field added to `bind` must
        // also be cleared here.
        target.mRImage = null;
        target.mMainTitle = null;
        target.mShowMore = null;
        target.mRText = null;
        target.mLImage = null;
        target.mRlTitle = null;
        target.mTitle = null;
        target.mEntrustSms = null;
        target.mEntrustPhone = null;
        target.mImageAvatarBig = null;
        target.mArea = null;
        target.mPrice = null;
        target.mCommissionType = null;
        target.mLlThreeMsg = null;
        target.mLvScrollView = null;
        target.mTvNotifyCount = null;
        target.mLlBrokerAuthorize = null;
        target.mActivityEntrust = null;
        target.mTextEntrust = null;
        target.mLinearEntrust = null;
        target.mTextWeituo = null;
        target.mTextNicename = null;
        target.mTextDescribe = null;
        target.mTextProjectName = null;
        target.mTextIsEntrusts = null;
    }
}
