/*
 * Inflates the settings layout and binds its LinearLayout root to an AdView, an ImageView, three
 * LinearLayouts and a TextView. Both inflate overloads pass the new root to bind. bind checks six
 * ids in a fixed order and throws a NullPointerException naming the first one absent, so every
 * field of a returned binding is non-null. The fields are final and are set only in the
 * constructor.
 */
package com.obvilix.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.obvilix.downloader.R;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final ImageView imageView;

    /**
     * The three option fields share the LinearLayout type; bind fills them in the order first,
     * second, third, each from its own id.
     */
    @NonNull
    public final LinearLayout firstOption;

    @NonNull
    public final LinearLayout secondOption;

    @NonNull
    public final LinearLayout thirdOption;

    @NonNull
    public final TextView titleText;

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

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is returned detached and its layout_ attributes
        // are not applied yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // false keeps the return value as the layout's LinearLayout root, which bind needs for its
        // cast; attaching is handled by the addView below.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; a missing one throws, as generated bindings do.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // id records the most recent lookup, so the single throw below can name the failing view.
        // For example, if the layout has firstOption and secondOption but no thirdOption, the loop
        // of checks stops there with id equal to R.id.thirdOption.
        int id;
        missingId: {
            id = R.id.adView;
            AdView adView = (AdView) rootView.findViewById(id);
            if (adView == null) break missingId;
            id = R.id.imageView;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) break missingId;
            id = R.id.firstOption;
            // The cast runs before the null check, so an id that belongs to a view of another
            // class throws ClassCastException rather than the missing-view error.
            LinearLayout firstOption = (LinearLayout) rootView.findViewById(id);
            if (firstOption == null) break missingId;
            id = R.id.secondOption;
            LinearLayout secondOption = (LinearLayout) rootView.findViewById(id);
            if (secondOption == null) break missingId;
            id = R.id.thirdOption;
            LinearLayout thirdOption = (LinearLayout) rootView.findViewById(id);
            if (thirdOption == null) break missingId;
            id = R.id.titleText;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) break missingId;
            // Reached only after all six lookups succeed; a root that is not a LinearLayout still
            // throws ClassCastException here.
            return new ActivitySettingBinding((LinearLayout) rootView, adView, imageView,
                    firstOption, secondOption, thirdOption, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
