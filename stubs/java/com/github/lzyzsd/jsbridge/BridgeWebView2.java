// Stand-in for the jsbridge library's BridgeWebView2 (not the real library): a plain WebView.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView2 extends WebView {

    public BridgeWebView2(Context context) {
        super(context);
    }

    public BridgeWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
