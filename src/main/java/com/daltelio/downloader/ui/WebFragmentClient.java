package com.daltelio.downloader.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Posts a check of each URL the page finishes or loads as a resource.
 */
public final class WebFragmentClient extends WebViewClient {
    public final WebFragment fragment;

    public WebFragmentClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.post(new WebLoadCheckTask(this, url, 0));
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        view.post(new WebLoadCheckTask(this, url, 1));
    }
}
