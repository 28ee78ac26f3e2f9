// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not the real library):
// a = failed to load, b = loaded (the InterstitialAd).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void a(LoadAdError loadAdError) {
    }

    public void b(Object interstitialAd) {
    }
}
