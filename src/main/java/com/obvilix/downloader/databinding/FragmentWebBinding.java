/*
 * Inflates the web layout and binds its FrameLayout root to a single BridgeWebView2. Both inflate
 * overloads pass the inflated root to bind, which requires R.id.webView to resolve and throws
 * naming it if it does not.
 */
package com.obvilix.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView2;
import com.obvilix.downloader.R;

public final class FragmentWebBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * BridgeWebView2 comes from the jsbridge library; bind casts the view found by R.id.webView to
     * it.
     */
    @NonNull
    public final BridgeWebView2 webView;

    public FragmentWebBinding(@NonNull FrameLayout rootView,
                              @NonNull BridgeWebView2 webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, returning the detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // false returns the FrameLayout root itself; the addView below does any attaching, and it
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; a missing one throws, as generated bindings do.
     */
    @NonNull
    public static FragmentWebBinding bind(@NonNull View rootView) {
        // With a single child the block has one exit, and on failure id is R.id.webView.
        int id;
        missingId: {
            id = R.id.webView;
            BridgeWebView2 webView = (BridgeWebView2) rootView.findViewById(id);
            if (webView == null) break missingId;
            // A root that is not a FrameLayout throws ClassCastException here.
            return new FragmentWebBinding((FrameLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
