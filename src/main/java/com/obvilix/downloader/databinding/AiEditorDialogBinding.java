package com.obvilix.downloader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltelio.downloader.ui.widget.dialog.RingProgressBar;

/**
 * Binding for a dialog with a divider, a ring progress bar and a message text.
 */
public final class AiEditorDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RingProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    /**
     * Five views are accepted but only four are kept as fields.
     */
    public AiEditorDialogBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull View divider,
                                 @NonNull RingProgressBar progressBar,
                                 @NonNull TextView messageText,
                                 @NonNull TextView textView) {
        this.rootView = rootView;
        this.divider = divider;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
