/*
 * Specializes the banner for address strings: each item is its own image address. Image loading
 * and taps go to the ImageCycleViewListener passed with the list. With no listener, images stay
 * empty and taps do nothing.
 */
package com.ralsaza.adoor.thefirstdoor.view.imageCycleView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;

import java.util.ArrayList;

/**
 * Cycling banner of a house's pictures by address; the listener loads each image and hears taps.
 */
public class HouseImageCycleView extends CycleBanner<String> {

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, BitmapImageView imageView);

        void onImageClick(String info, int position, View imageView);
    }

    private ImageCycleViewListener mListener;

    public HouseImageCycleView(Context context) {
        this(context, null);
    }

    public HouseImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResources(ArrayList<String> imageUrls, ImageCycleViewListener listener) {
        // The listener is stored before setItems so pages built from the new list already reach
        // it.
        mListener = listener;
        setItems(imageUrls);
    }

    @Override
    String urlOf(String item) {
        return item;
    }

    @Override
    void display(String url, BitmapImageView view) {
        if (mListener != null) mListener.displayImage(url, view);
    }

    @Override
    void onClick(String item, int index, View view) {
        if (mListener != null) mListener.onImageClick(item, index, view);
    }
}
