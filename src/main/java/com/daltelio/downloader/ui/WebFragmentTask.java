/*
 * Runs one of two actions on a WebFragment, chosen by action. Action 0 wakes every thread waiting
 * on the fragment's lock. Any other action starts loading a fixed page in the fragment's WebView
 * and stops it at once.
 */
package com.daltelio.downloader.ui;

// 唤醒等待中的线程，或让 WebView 加载后立即停止
public final class WebFragmentTask implements Runnable {

    public final WebFragment fragment;
    public final int action;

    public WebFragmentTask(WebFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        switch(action) {
            case 0:
                // notifyAll requires holding the monitor of fragment.lock; calling it without that
                // monitor throws IllegalMonitorStateException.
                synchronized (fragment.lock) {
                    fragment.lock.notifyAll();
                }
                break;
            default:
                fragment.binding.webView.loadUrl("https://www.baidu.com/");
                // stopLoading comes right after loadUrl, so the page load is cancelled as soon as
                // it starts.
                fragment.binding.webView.stopLoading();
        }
    }
}
