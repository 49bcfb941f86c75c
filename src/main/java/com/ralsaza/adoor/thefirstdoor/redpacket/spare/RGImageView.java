/*
 * An ImageView that accepts only two drawable ids and records which one it currently shows.
 * isCurrentPosition reports that state.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * 回到当前位置的按钮,兼做图标切换
 */

public class RGImageView extends ImageView{
    /**
     * Starts as true before any setImageResource call.
     */
    private boolean isCurrentPosition = true;
    public RGImageView(Context context) {
        super(context);
    }

    public RGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RGImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * 获取此按键当前状态
     * @return true为当前位置
     */
    public boolean isCurrentPosition(){
        return isCurrentPosition;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if(resId == R.mipmap.curren_location){
            isCurrentPosition = true;
        }else if(resId ==  R.mipmap.back_current_potison){
            isCurrentPosition = false;
        }else {
            // Any other resource id throws, but only after super has already displayed that image.
            throw new RuntimeException("指定用途ImageView,勿做它用");
        }

    }
}
