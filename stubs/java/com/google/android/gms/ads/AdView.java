// Stand-in for Google Mobile Ads' banner AdView (not the real library): an empty frame that
// records its last request and its state.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdRequest request;
    public boolean paused;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Destroys the banner. */
    public void a() {
        destroyed = true;
        request = null;
    }

    /** Loads the banner. */
    public void b(AdRequest adRequest) {
        request = adRequest;
    }

    /** Pauses the banner. */
    public void c() {
        paused = true;
    }

    /** Resumes the banner. */
    public void d() {
        paused = false;
    }

    public void loadAd(AdRequest adRequest) {
        b(adRequest);
    }
}
