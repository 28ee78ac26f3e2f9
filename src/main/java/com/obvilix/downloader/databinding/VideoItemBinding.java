/*
 * Inflates the video_item layout and binds its CardView root to eight children: a plain View, five
 * ImageViews and two AppCompatTextViews. Both inflate overloads end in bind, which resolves the
 * eight ids in a fixed order. bind stops at the first one missing and reports it by resource name,
 * so every field of a returned binding is non-null. Fields are final and set once in the
 * constructor.
 */
package com.obvilix.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obvilix.downloader.R;

public final class VideoItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Typed as a plain View, so bind's cast accepts any view class carrying R.id.divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView deleteIcon;

    public VideoItemBinding(@NonNull CardView rootView,
                            @NonNull View divider,
                            @NonNull ImageView thumbnail,
                            @NonNull ImageView playIcon,
                            @NonNull AppCompatTextView titleText,
                            @NonNull ImageView moreIcon,
                            @NonNull AppCompatTextView subtitleText,
                            @NonNull ImageView shareIcon,
                            @NonNull ImageView deleteIcon) {
        this.rootView = rootView;
        this.divider = divider;
        this.thumbnail = thumbnail;
        this.playIcon = playIcon;
        this.titleText = titleText;
        this.moreIcon = moreIcon;
        this.subtitleText = subtitleText;
        this.shareIcon = shareIcon;
        this.deleteIcon = deleteIcon;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the CardView's layout_ attributes are not turned into
        // layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // false makes the inflater return the CardView root rather than parent; the cast in bind
        // depends on that.
        View root = inflater.inflate(R.layout.video_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; a missing one throws, as generated bindings do.
     */
    @NonNull
    public static VideoItemBinding bind(@NonNull View rootView) {
        // The order is divider, thumbnail, playIcon, titleText, moreIcon, subtitleText, shareIcon,
        // deleteIcon. id holds whichever was checked last, so a break names the first one absent.
        // For example, a layout missing shareIcon passes six lookups and fails on the seventh with
        // id equal to R.id.shareIcon.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = (View) rootView.findViewById(id);
            if (divider == null) break missingId;
            id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) rootView.findViewById(id);
            if (thumbnail == null) break missingId;
            id = R.id.playIcon;
            ImageView playIcon = (ImageView) rootView.findViewById(id);
            if (playIcon == null) break missingId;
            id = R.id.titleText;
            // The cast to AppCompatTextView runs before the null check, so a plain TextView under
            // this id throws ClassCastException instead of the missing-view error.
            AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(id);
            if (titleText == null) break missingId;
            id = R.id.moreIcon;
            ImageView moreIcon = (ImageView) rootView.findViewById(id);
            if (moreIcon == null) break missingId;
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView) rootView.findViewById(id);
            if (subtitleText == null) break missingId;
            id = R.id.shareIcon;
            ImageView shareIcon = (ImageView) rootView.findViewById(id);
            if (shareIcon == null) break missingId;
            id = R.id.deleteIcon;
            ImageView deleteIcon = (ImageView) rootView.findViewById(id);
            if (deleteIcon == null) break missingId;
            // Reached only with all eight children found; a root that is not a CardView throws
            // ClassCastException.
            return new VideoItemBinding((CardView) rootView, divider, thumbnail, playIcon,
                    titleText, moreIcon, subtitleText, shareIcon, deleteIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
