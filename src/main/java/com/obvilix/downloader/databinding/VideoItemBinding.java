package com.obvilix.downloader.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one list item; the root is a CardView.
 */
public final class VideoItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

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

    /**
     * Share and delete icons are separate references so each can get its own click handler.
     */
    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView deleteIcon;

    /**
     * Nine views are stored unchanged; several share ImageView or AppCompatTextView types, so
     * swapped arguments would still compile.
     */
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
}
