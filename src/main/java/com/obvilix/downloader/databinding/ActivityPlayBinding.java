/*
 * Inflates the playback layout and binds its LinearLayout root to an AdView, an ImageView and an
 * ExoPlayer StyledPlayerView. Either inflate overload funnels into bind, which finds the three
 * children in order. It throws on the first one that is absent, so a returned binding always has
 * all three fields set.
 */
package com.obvilix.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.AdView;
import com.obvilix.downloader.R;

public final class ActivityPlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final ImageView imageView;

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

    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // false here makes the inflater hand back the LinearLayout root itself, which bind casts;
        // attaching is done separately below so that the return value stays the root.
        View root = inflater.inflate(R.layout.activity_play, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; a missing one throws, as generated bindings do.
     */
    @NonNull
    public static ActivityPlayBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the shared throw after the block reports exactly
        // the child that was null. For example, a missing playerView leaves id at R.id.playerView.
        int id;
        missingId: {
            id = R.id.adView;
            AdView adView = (AdView) rootView.findViewById(id);
            if (adView == null) break missingId;
            id = R.id.imageView;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) break missingId;
            id = R.id.playerView;
            StyledPlayerView playerView = (StyledPlayerView) rootView.findViewById(id);
            if (playerView == null) break missingId;
            // Reached only when adView, imageView and playerView were all found; the root cast
            // throws ClassCastException for a root that is not a LinearLayout.
            return new ActivityPlayBinding((LinearLayout) rootView, adView, imageView, playerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
