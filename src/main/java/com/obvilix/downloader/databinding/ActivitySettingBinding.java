package com.obvilix.downloader.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

/**
 * Binding for the settings screen with three option rows and a title.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final ImageView imageView;

    /**
     * The three option rows are separate LinearLayout references, so click handling can differ per
     * row.
     */
    @NonNull
    public final LinearLayout firstOption;

    @NonNull
    public final LinearLayout secondOption;

    @NonNull
    public final LinearLayout thirdOption;

    @NonNull
    public final TextView titleText;

    /**
     * Seven views are stored unchanged; argument order matters because several share a type.
     */
    public ActivitySettingBinding(@NonNull LinearLayout rootView,
                                  @NonNull AdView adView,
                                  @NonNull ImageView imageView,
                                  @NonNull LinearLayout firstOption,
                                  @NonNull LinearLayout secondOption,
                                  @NonNull LinearLayout thirdOption,
                                  @NonNull TextView titleText) {
        this.rootView = rootView;
        this.adView = adView;
        this.imageView = imageView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
