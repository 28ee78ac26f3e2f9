/*
 * Inflates the help screen layout and holds typed references to its LinearLayout root, its AdView
 * and its ImageView. Both inflate overloads end in bind, which looks each child up once, so
 * callers read the public fields instead of calling findViewById again. getRoot returns the root,
 * ready for setContentView or for adding to a container.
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

import com.google.android.gms.ads.AdView;
import com.obvilix.downloader.R;

public final class ActivityHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final ImageView imageView;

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

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root's layout_ attributes
        // against, so they are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent, which
        // bind needs for its cast; parent still supplies layout params. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; a missing one throws, as generated bindings do.
     */
    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        // id always holds the most recent lookup, so after a break it names the view that was
        // missing. For example, if adView is found and imageView is not, the thrown message names
        // imageView.
        int id;
        missingId: {
            id = R.id.adView;
            AdView adView = (AdView) rootView.findViewById(id);
            if (adView == null) break missingId;
            id = R.id.imageView;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) break missingId;
            // The cast throws ClassCastException when the view passed in is not a LinearLayout,
            // even if every child id was found.
            return new ActivityHelpBinding((LinearLayout) rootView, adView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
