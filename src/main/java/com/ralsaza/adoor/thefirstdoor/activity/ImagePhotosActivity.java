/*
 * Full-screen gallery over a list of image URLs passed as "imageshow". initVariables reads the
 * list, and loadData checks it and the start position, installs PhotoAdapter and sets the
 * "n/total" label. Each page change keeps the label in step, and a tap on an image or on the back
 * button closes the screen.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;

import java.util.ArrayList;

/**
 * 图片浏览：左右滑动查看 "imageshow" 中的图片，从 "position"（字符串）那张开始
 */
public class ImagePhotosActivity extends BaseActivity {

    private ViewPager mPager;
    private TextView mIndex;
    private ArrayList<String> mImages;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_image_photos;
    }

    @Override
    protected void initViews() {
        mPager = (ViewPager) findViewById(R.id.vp_photos);
        mIndex = (TextView) findViewById(R.id.tv_photo_index);
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.l_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    @Override
    protected void initVariables() {
        // May be null when the extra is missing. loadData handles that case by closing the screen.
        mImages = getIntent().getStringArrayListExtra("imageshow");
    }

    @Override
    protected void loadData() {
        if (mImages == null || mImages.isEmpty()) {
            toast("暂无图片");
            finish();
            return;
        }
        int start = 0;
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text, so a missing extra also starts at 0.
            start = Integer.parseInt(getIntent().getStringExtra("position"));
        } catch (NumberFormatException e) {
            // No or unreadable position: start at the first image.
        }
        // Clamps the position into the list. With 5 images, "9" becomes min(9, 4) = 4 and "-2"
        // becomes max(0, -2) = 0.
        start = Math.max(0, Math.min(start, mImages.size() - 1));
        mPager.setAdapter(new PhotoAdapter());
        mPager.setCurrentItem(start);
        // Moving to page 0 when it is already current fires no onPageSelected, so the label is set
        // directly here.
        showIndex(start);
    }

    private void showIndex(int position) {
        // The label is one-based. For example, position 2 of 5 images shows "3/5".
        mIndex.setText((position + 1) + "/" + mImages.size());
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap on the picture closes the gallery.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(ImagePhotosActivity.this).load(mImages.get(position)).fitCenter().into(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view of a page the pager has dropped.
            container.removeView((View) object);
        }
    }
}
