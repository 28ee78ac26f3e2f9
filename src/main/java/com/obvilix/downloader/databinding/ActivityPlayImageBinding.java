package com.obvilix.downloader.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

/**
 * Binding for the image viewer; unlike most bindings here, rootView is public as well as returned
 * by getRoot.
 */
public final class ActivityPlayImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView actionImage;

    /**
     * Pager reference only; its adapter and pages are set elsewhere.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Every view is stored as passed; argument order must match the field assignments below.
     */
    public ActivityPlayImageBinding(@NonNull FrameLayout rootView,
                                    @NonNull AdView adView,
                                    @NonNull ImageView imageView,
                                    @NonNull TextView textView,
                                    @NonNull ImageView actionImage,
                                    @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.adView = adView;
        this.imageView = imageView;
        this.textView = textView;
        this.actionImage = actionImage;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
