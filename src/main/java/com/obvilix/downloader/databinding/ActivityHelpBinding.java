package com.obvilix.downloader.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

/**
 * Binding for the help screen; the root is a LinearLayout and every view reference is fixed at
 * construction.
 */
public final class ActivityHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final ImageView imageView;

    /**
     * Holds the given views as-is; callers pass non-null views for each slot.
     */
    public ActivityHelpBinding(@NonNull LinearLayout rootView,
                               @NonNull AdView adView,
                               @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.adView = adView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
