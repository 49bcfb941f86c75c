/*
 * Wraps the floating-video layout (the same activity_show_video layout that ShowVideoService uses)
 * in a vertical LinearLayout that sizes itself to its content.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsaza.adoor.thefirstdoor.R;

public class VideoLinearLayout extends LinearLayout {
    public VideoLinearLayout(Context context){
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The layout is inflated without a parent and then added as this view's only child.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_show_video, null);
        this.addView(view);
   }
}
