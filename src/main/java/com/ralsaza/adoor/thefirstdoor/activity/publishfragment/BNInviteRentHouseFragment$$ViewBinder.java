/*
 * Wires the fragment's view fields to their layout views and clears them again. bind looks up each
 * required view in the source by resource id, casts it to the field's declared type and assigns
 * it. unbind sets those same fields back to null. The string passed with each lookup only
 * describes the field for error messages.
 */
package com.ralsaza.adoor.thefirstdoor.activity.publishfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * Generic over T so that the same binder also serves subclasses of the fragment, whose inherited
 * fields it fills.
 */
public class BNInviteRentHouseFragment$$ViewBinder<T extends BNInviteRentHouseFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The one local is reused for every lookup. Each view is assigned to its field before the
		// next lookup overwrites it.
		View view;
		// findRequiredView fails instead of returning null, so a layout without this id stops
		// binding at this field.
		view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
		// castView converts to the field's declared type, here TextView. A layout view of another
		// class fails at this line, not later.
		target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
		view = finder.findRequiredView(source, R.id.tv_wuye, "field 'tvWuye'");
		target.tvWuye = finder.castView(view, R.id.tv_wuye, "field 'tvWuye'");
		view = finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
		target.tvHouse = finder.castView(view, R.id.tv_house, "field 'tvHouse'");
		view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
		target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
		view = finder.findRequiredView(source, R.id.tv_indication, "field 'tvIndication'");
		target.tvIndication = finder.castView(view, R.id.tv_indication, "field 'tvIndication'");
		view = finder.findRequiredView(source, R.id.tv_dicno, "field 'tvDicno'");
		target.tvDicno = finder.castView(view, R.id.tv_dicno, "field 'tvDicno'");
		view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
		target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
		view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
		target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
		view = finder.findRequiredView(source, R.id.tv_rent_type, "field 'tvRentType'");
		target.tvRentType = finder.castView(view, R.id.tv_rent_type, "field 'tvRentType'");
		// The two RecyclerView fields are bound like the text fields. Only their declared type
		// differs.
		view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
		target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
		view = finder.findRequiredView(source, R.id.tv_sure_invite, "field 'tvSureInvite'");
		target.tvSureInvite = finder.castView(view, R.id.tv_sure_invite, "field 'tvSureInvite'");
		view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
		target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
		view = finder.findRequiredView(source, R.id.sv_scorll, "field 'svScorll'");
		target.svScorll = finder.castView(view, R.id.sv_scorll, "field 'svScorll'");
		view = finder.findRequiredView(source, R.id.rv_list_money, "field 'rvListMoney'");
		target.rvListMoney = finder.castView(view, R.id.rv_list_money, "field 'rvListMoney'");
	}

	@Override
	public void unbind(T target) {
		// Every field bound above is nulled here, so the fragment keeps no reference to a
		// destroyed view hierarchy.
		target.tvArea = null;
		target.tvWuye = null;
		target.tvHouse = null;
		target.tvSize = null;
		target.tvIndication = null;
		target.tvDicno = null;
		target.tvPrice = null;
		target.tvPayType = null;
		target.tvRentType = null;
		target.rvList = null;
		target.tvSureInvite = null;
		target.etNote = null;
		target.svScorll = null;
		target.rvListMoney = null;
	}
}
