/*
 * Checks a URL against the client's fragment with WebFragment.matchesUrl. On a match it sets the
 * fragment's urlMatched flag and then calls onUrlMatched. A URL that does not match changes
 * nothing.
 */
package com.daltelio.downloader.ui;

// 检查地址是否匹配，匹配时通知 WebFragment
public final class WebLoadCheckTask implements Runnable {

    public final int action;
    public final WebFragmentClient listener;
    public final String url;

    public WebLoadCheckTask(WebFragmentClient listener, String url, int action) {
        this.action = action;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public final void run() {

        // Both action values run the same check, so action only picks between two identical
        // branches.
        switch(action) {
            case 0:
                if (WebFragment.matchesUrl(listener.fragment, url)) {
                    // The flag is set before onUrlMatched runs, so the callback already sees
                    // urlMatched as true.
                    listener.fragment.urlMatched = true;
                    WebFragment.onUrlMatched(listener.fragment);
                }
                break;
            default:
                if (WebFragment.matchesUrl(listener.fragment, url)) {
                    listener.fragment.urlMatched = true;
                    WebFragment.onUrlMatched(listener.fragment);
                }
        }
    }
}
