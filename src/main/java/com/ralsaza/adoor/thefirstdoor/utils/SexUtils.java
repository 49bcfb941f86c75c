/*
 * Sets a male or female sex icon on an ImageView through a shared lazily created instance. Other
 * strings leave the image unchanged, and a null sex throws NullPointerException from the String
 * switch.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.widget.ImageView;

import com.ralsaza.adoor.thefirstdoor.R;

public class SexUtils {
    /**
     * 性别选择
     */
    private static SexUtils instance = null;

    public static SexUtils getInstance() {
        if (instance == null)
            instance = new SexUtils();
        return instance;
    }

    public void selectSex(String sex, ImageView mImageView) {
        switch (sex) {
            case "male":
                mImageView.setImageResource(R.mipmap.xingbienan);
                break;
            case "female":
                mImageView.setImageResource(R.mipmap.xingbienv);
                break;
        }
    }
}
