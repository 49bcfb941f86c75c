/*
 * Specializes the banner for carousel entries. The image address is the file_url of the entry's
 * inner_url, or null when inner_url is missing. Loading, taps and page changes go to the listeners
 * set here. startImageCycle and pushImageCycle start and stop the automatic turns.
 */
package com.ralsaza.adoor.thefirstdoor.view.imageCycleView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralsaza.adoor.thefirstdoor.entity.Carousel_FigureEntity;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;

import java.util.ArrayList;

/**
 * Home page carousel of Carousel_FigureEntity items (the picture is the item's inner_url file),
 * cycling between startImageCycle and pushImageCycle.
 */
public class ImageCycleView extends CycleBanner<Carousel_FigureEntity.DataBean> {

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, BitmapImageView imageView);

        void onImageClick(Carousel_FigureEntity.DataBean info, int position, View imageView);
    }

    /**
     * Receives the real index of each selected page, from 0 to size-1, not the virtual pager
     * position.
     */
    public interface OnPageSelect {
        void onPageSelected(int position);
    }

    private ImageCycleViewListener mListener;
    private OnPageSelect mPageSelect;

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResources(ArrayList<Carousel_FigureEntity.DataBean> infos, ImageCycleViewListener listener) {
        mListener = listener;
        setItems(infos);
    }

    public void setOnPagelicen(OnPageSelect pageSelect) {
        mPageSelect = pageSelect;
    }

    public void startImageCycle() {
        startCycle();
    }

    /**
     * Cycling stays off until startImageCycle is called or setImageResources calls setItems, which
     * starts it again.
     */
    public void pushImageCycle() {
        stopCycle();
    }

    @Override
    String urlOf(Carousel_FigureEntity.DataBean item) {
        // A null address still reaches displayImage, so the listener decides how a missing picture
        // is shown.
        return item.getInner_url() == null ? null : item.getInner_url().getFile_url();
    }

    @Override
    void display(String url, BitmapImageView view) {
        if (mListener != null) mListener.displayImage(url, view);
    }

    @Override
    void onClick(Carousel_FigureEntity.DataBean item, int index, View view) {
        if (mListener != null) mListener.onImageClick(item, index, view);
    }

    @Override
    void onPageChanged(int index) {
        if (mPageSelect != null) mPageSelect.onPageSelected(index);
    }
}
