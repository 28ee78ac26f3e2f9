package com.obvilix.downloader.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.AdView;

/**
 * Binding for the playback screen; its root is a LinearLayout holding an ad, an image and the
 * player view.
 */
public final class ActivityPlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final ImageView imageView;

    /**
     * Player surface reference; this binding does not create, attach or release a player.
     */
    @NonNull
    public final StyledPlayerView playerView;

    public ActivityPlayBinding(@NonNull LinearLayout rootView,
                               @NonNull AdView adView,
                               @NonNull ImageView imageView,
                               @NonNull StyledPlayerView playerView) {
        this.rootView = rootView;
        this.adView = adView;
        this.imageView = imageView;
        this.playerView = playerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
