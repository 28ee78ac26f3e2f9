package com.obvilix.downloader.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView2;

/**
 * Binding whose root holds a single bridge web view.
 */
public final class FragmentWebBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final BridgeWebView2 webView;

    /**
     * Both views are stored as passed; no web settings are applied here.
     */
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
}
