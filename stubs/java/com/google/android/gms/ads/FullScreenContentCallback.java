// Stand-in for Google Mobile Ads' FullScreenContentCallback (not the real library). The short
// names are what the ads call (a = dismissed, b = failed to show, c = shown); by default they
// pass on to the long-named methods, so a subclass may override either set.
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public FullScreenContentCallback() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void a() {
        onAdDismissedFullScreenContent();
    }

    public void b(AdError adError) {
        onAdFailedToShowFullScreenContent(adError);
    }

    public void c() {
        onAdShowedFullScreenContent();
    }
}
