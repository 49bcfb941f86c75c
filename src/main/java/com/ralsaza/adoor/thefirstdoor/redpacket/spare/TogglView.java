/*
 * Shows one of two inflated layouts, the broker view or the house view, inside a frame and swaps
 * between them. A boolean records which view is shown. changeToggl flips that boolean, clears the
 * children and adds the matching view. Both views are inflated once in init and reused for every
 * switch.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 切换身份标示 经纪人/用户
 */
public class TogglView extends AutoFrameLayout{

    private boolean mToggl;
    private View viewBroker;
    private View viewHouse;

    /**
     * Acts only when the value differs, and then flips through changeToggl, so the stored flag
     * ends equal to the argument.
     */
    public void setmToggl(boolean mToggl) {
        if(this.mToggl != mToggl)
          changeToggl();
    }

    public boolean ismToggl() {
        return mToggl;
    }

    public TogglView(Context context) {
       this(context,null);
    }

    public TogglView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TogglView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TogglView, defStyleAttr, 0);

        mToggl = typedArray.getBoolean(R.styleable.TogglView_toggl,false);

        typedArray.recycle();

        // init ends with changeToggl, which inverts the value read from XML: toggl=false leaves
        // mToggl true, and the broker view is shown.
        init();
    }

    private void init(){
        viewBroker = LayoutInflater.from(getContext()).inflate(R.layout.toggl_broker, null);
        viewHouse = LayoutInflater.from(getContext()).inflate(R.layout.toggl_house, null);

        AutoUtils.auto(viewBroker);
        AutoUtils.auto(viewHouse);

        changeToggl();
    }

    public boolean changeToggl(){
        this.mToggl = !mToggl;
        // Removing the current child first keeps exactly one of the two views in the frame; adding
        // a view that still has a parent would throw.
        final int childCount = getChildCount();
        if(childCount>0){
            removeAllViews();
        }

        addView(mToggl?viewBroker:viewHouse);
        AutoUtils.auto(this);
        return mToggl;
    }


}
