/*
 * Builds and immediately shows a wrap-content dropdown below the given TextView, offering three
 * house-search options whose taps all go to the caller's itemsOnClick listener.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

public class SearchPop extends PopupWindow{
    private PopupWindow pop;
    TextView tv_new;
    TextView tv_old;
    TextView tv_rent;
    TextView text;
    private View mView;
    LinearLayout linear_pop;

    public SearchPop(Context context,TextView text,
					 View.OnClickListener itemsOnClick) {
        // The dropdown the user sees is the separate PopupWindow created below and held in pop;
        // this superclass instance gets no content view here.
        super(context);
        

        // 得到LayoutInflater用于把xml变成view
        mView = LayoutInflater.from(context).inflate(
                R.layout.pop_search_house, null);
        linear_pop = (LinearLayout) mView.findViewById(R.id.linear_pop);

        tv_new = (TextView) mView.findViewById(R.id.tv_new);
        tv_rent = (TextView) mView.findViewById(R.id.tv_rent);
        tv_old = (TextView) mView.findViewById(R.id.tv_old);
        // One listener serves all three options, so the caller tells them apart by view id.
        tv_new.setOnClickListener(itemsOnClick);
        tv_rent.setOnClickListener(itemsOnClick);
        tv_old.setOnClickListener(itemsOnClick);


        pop = new PopupWindow(mView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        pop.setTouchable(true);
		// Outside touches are allowed, so the dropdown can be closed by tapping elsewhere; the
		// transparent background shows only the inflated layout.
		pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        // showAsDropDown places the popup's top-left corner at the bottom-left of text, so text
        // must already be laid out on screen.
        pop.showAsDropDown(text);

    }

}
