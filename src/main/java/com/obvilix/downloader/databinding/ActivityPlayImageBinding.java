/*
 * Inflates the image-viewing layout and binds its FrameLayout root to an AdView, two ImageViews, a
 * TextView and a ViewPager. The root is exposed both as the public rootView field and through
 * getRoot, and both return the same object. The inflate overloads end in bind, which resolves the
 * five children in order. It stops at the first id that cannot be found.
 */
package com.obvilix.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.obvilix.downloader.R;

public final class ActivityPlayImageBinding implements ViewBinding {
    /**
     * Public here, so callers can reach the root through this field as well as through getRoot;
     * both refer to the one view passed to the constructor.
     */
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

    @NonNull
    public final ViewPager viewPager;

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

    @NonNull
    public static ActivityPlayImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes become layout params only
        // once the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayImageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating with false returns the FrameLayout root itself; with true it would return
        // parent, and the cast in bind would then fail.
        View root = inflater.inflate(R.layout.activity_play_image, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; a missing one throws, as generated bindings do.
     */
    @NonNull
    public static ActivityPlayImageBinding bind(@NonNull View rootView) {
        // Lookups run in the order adView, imageView, textView, actionImage, viewPager, and id
        // keeps whichever failed. For example, a layout lacking actionImage breaks after three
        // successful lookups with id equal to R.id.actionImage.
        int id;
        missingId: {
            id = R.id.adView;
            AdView adView = (AdView) rootView.findViewById(id);
            if (adView == null) break missingId;
            id = R.id.imageView;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) break missingId;
            id = R.id.textView;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView == null) break missingId;
            id = R.id.actionImage;
            ImageView actionImage = (ImageView) rootView.findViewById(id);
            if (actionImage == null) break missingId;
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) break missingId;
            // Each findViewById result was already cast to its field type, so a view with the
            // right id but the wrong class throws ClassCastException before this point.
            return new ActivityPlayImageBinding((FrameLayout) rootView, adView, imageView,
                    textView, actionImage, viewPager);
        }
        // The resource name of the failing id goes into the message, which makes the missing view
        // identifiable in a stack trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
