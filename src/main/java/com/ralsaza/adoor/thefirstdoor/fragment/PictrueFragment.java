/*
 * Shows one image in an ImageView that fills the page. Glide loads it from the URL that
 * newInstance stores in the arguments.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One page of the photo viewer: the picture at the given URL, fitted to the screen.
 */
public class PictrueFragment extends Fragment {
    private static final String KEY_URL = "url";

    /**
     * Use this instead of the constructor: onCreateView reads the URL from the arguments, and the
     * arguments survive the fragment being recreated.
     */
    public static PictrueFragment newInstance(String url) {
        PictrueFragment fragment = new PictrueFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(getArguments().getString(KEY_URL)).into(image);
        return image;
    }
}
