/*
 * Copies the four views that DomesticCityFrag uses from an inflated layout into the fragment's
 * fields: the city list, the letter bar, the letter overlay and the floating title. unbind sets
 * those same fields back to null. Each bind step looks a view up by its id and casts it to the
 * field's type.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.view.SideLetterBar;

public class DomesticCityFrag$$ViewBinder<T extends com.ralsaza.adoor.thefirstdoor.redpacket.spare.DomesticCityFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's findRequiredView fails with a message naming the field when the id is
        // absent, so a layout lacking any of these ids cannot be bound.
        view = finder.findRequiredView(source, R.id.elv_city_list, "field 'elvCityList'");
        target.elvCityList = finder.castView(view, R.id.elv_city_list, "field 'elvCityList'");
        view = finder.findRequiredView(source, R.id.slb_letter, "field 'slbLetter'");
        target.slbLetter = finder.castView(view, R.id.slb_letter, "field 'slbLetter'");
        view = finder.findRequiredView(source, R.id.tv_letter, "field 'tvLetter'");
        target.tvLetter = finder.castView(view, R.id.tv_letter, "field 'tvLetter'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.elvCityList = null;
        target.slbLetter = null;
        target.tvLetter = null;
        target.tvTitle = null;
    }
}
