/*
 * Inflates the dialog layout and binds its ConstraintLayout root to a divider View, a
 * RingProgressBar and a TextView exposed as messageText. Both inflate overloads end in bind, which
 * requires four ids (divider, progressBar, messageText and textView) to resolve before it builds
 * the binding. If any one is absent, bind throws a NullPointerException naming it.
 */
package com.obvilix.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltelio.downloader.ui.widget.dialog.RingProgressBar;
import com.obvilix.downloader.R;

public final class AiEditorDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    /**
     * RingProgressBar is the app's own widget; bind casts the view found by R.id.progressBar to
     * it.
     */
    @NonNull
    public final RingProgressBar progressBar;

    @NonNull
    public final TextView messageText;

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

    @NonNull
    public static AiEditorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, leaving placement and layout params to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // false makes the inflater return the dialog's ConstraintLayout root rather than parent,
        // so the cast in bind gets the right object.
        View root = inflater.inflate(R.layout.ai_editor_dialog, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; a missing one throws, as generated bindings do.
     */
    @NonNull
    public static AiEditorDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so it identifies the failing view after a break.
        // For example, with divider and progressBar present but messageText absent, the error
        // names messageText and textView is never looked up.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = (View) rootView.findViewById(id);
            if (divider == null) break missingId;
            id = R.id.progressBar;
            RingProgressBar progressBar = (RingProgressBar) rootView.findViewById(id);
            if (progressBar == null) break missingId;
            id = R.id.messageText;
            TextView messageText = (TextView) rootView.findViewById(id);
            if (messageText == null) break missingId;
            id = R.id.textView;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView == null) break missingId;
            // Reached only when all four lookups returned non-null; the root cast throws
            // ClassCastException for any other root class.
            return new AiEditorDialogBinding((ConstraintLayout) rootView, divider, progressBar,
                    messageText, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
