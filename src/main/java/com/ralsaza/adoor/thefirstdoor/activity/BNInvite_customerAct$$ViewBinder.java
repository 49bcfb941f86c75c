/*
 * Connects each annotated view field of the invitation dialog activity to its view in the layout,
 * and releases those references again. bind looks up each id in the source, fails with an
 * exception naming the field if an id is absent or its view has the wrong type, and stores the
 * cast view on the target. unbind sets the same eight fields back to null.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class BNInvite_customerAct$$ViewBinder<T extends BNInvite_customerAct> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local holder is reused for every lookup, and each result is cast and stored before
        // the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
        target.mIvItemPortrait3 = finder.castView(view, R.id.ivItemPortrait3, "field 'mIvItemPortrait3'");
        view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
        target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
        view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
        target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
        view = finder.findRequiredView(source, R.id.answer_live, "field 'mAnswerLive'");
        target.mAnswerLive = finder.castView(view, R.id.answer_live, "field 'mAnswerLive'");
        view = finder.findRequiredView(source, R.id.refuse_live, "field 'mRefuseLive'");
        target.mRefuseLive = finder.castView(view, R.id.refuse_live, "field 'mRefuseLive'");
        view = finder.findRequiredView(source, R.id.invite_ll, "field 'mInviteLl'");
        target.mInviteLl = finder.castView(view, R.id.invite_ll, "field 'mInviteLl'");
        view = finder.findRequiredView(source, R.id.progress_name, "field 'mProgressName'");
        target.mProgressName = finder.castView(view, R.id.progress_name, "field 'mProgressName'");
        view = finder.findRequiredView(source, R.id.title_tx, "field 'mTitleTx'");
        target.mTitleTx = finder.castView(view, R.id.title_tx, "field 'mTitleTx'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field keeps the activity from holding onto its views after unbinding, so
        // any later use of these fields sees null.
        target.mIvItemPortrait3 = null;
        target.mNickname = null;
        target.mSex = null;
        target.mAnswerLive = null;
        target.mRefuseLive = null;
        target.mInviteLl = null;
        target.mProgressName = null;
        target.mTitleTx = null;
    }
}
