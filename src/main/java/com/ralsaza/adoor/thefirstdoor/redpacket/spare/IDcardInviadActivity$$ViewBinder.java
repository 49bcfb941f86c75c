/*
 * Connects the fourteen view fields of IDcardInviadActivity to the views with matching layout ids
 * and clears them again. bind looks each id up in the source, casts it to the field's type and
 * assigns it to the target. unbind sets every one of those fields back to null. The activity's
 * null checks on these fields guard against use after unbind.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generic over the activity type, so the same binder also serves subclasses of
 * IDcardInviadActivity and writes their inherited fields.
 */
public class IDcardInviadActivity$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.redpacket.spare.IDcardInviadActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each value is stored in its field right
        // after the cast, before the next lookup replaces it.
        View view;
        // findRequiredView fails if the id is missing from the source, and the quoted text names
        // the field in the error. So a layout without one of these ids stops binding at that
        // field, and later fields stay unset.
        view = finder.findRequiredView(source, R.id.iv_info, "field 'ivInfo'");
        // castView converts the view to the field's declared type. If the view in the layout has
        // an incompatible type, binding fails with the field named.
        target.ivInfo = finder.castView(view, R.id.iv_info, "field 'ivInfo'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
        view = finder.findRequiredView(source, R.id.iv_inviad, "field 'ivInviad'");
        target.ivInviad = finder.castView(view, R.id.iv_inviad, "field 'ivInviad'");
        view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
        target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
        view = finder.findRequiredView(source, R.id.l_image, "field 'lImage'");
        target.lImage = finder.castView(view, R.id.l_image, "field 'lImage'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_id_num, "field 'etIdNum'");
        target.etIdNum = finder.castView(view, R.id.et_id_num, "field 'etIdNum'");
        view = finder.findRequiredView(source, R.id.tv_wrong, "field 'tvWrong'");
        target.tvWrong = finder.castView(view, R.id.tv_wrong, "field 'tvWrong'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view = finder.findRequiredView(source, R.id.tv_remind, "field 'tvRemind'");
        target.tvRemind = finder.castView(view, R.id.tv_remind, "field 'tvRemind'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_id_num, "field 'tvIdNum'");
        target.tvIdNum = finder.castView(view, R.id.tv_id_num, "field 'tvIdNum'");
        view = finder.findRequiredView(source, R.id.all_remind, "field 'allRemind'");
        target.allRemind = finder.castView(view, R.id.all_remind, "field 'allRemind'");
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity drops its view references once
     * it is unbound.
     */
    @Override
    public void unbind(T target) {
        target.ivInfo = null;
        target.tvInfo = null;
        target.ivInviad = null;
        target.mainTitle = null;
        target.lImage = null;
        target.etName = null;
        target.etIdNum = null;
        target.tvWrong = null;
        target.btnSubmit = null;
        target.tvRemind = null;
        target.tvPhone = null;
        target.tvName = null;
        target.tvIdNum = null;
        target.allRemind = null;
    }
}
