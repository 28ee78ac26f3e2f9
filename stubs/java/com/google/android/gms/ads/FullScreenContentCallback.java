// Stand-in for Google Mobile Ads' FullScreenContentCallback (not the real library).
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
}
