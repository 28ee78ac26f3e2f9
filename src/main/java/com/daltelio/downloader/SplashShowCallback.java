/*
 * Reacts to the lifecycle of the full-screen app-open ad on the splash screen. Dismissal and
 * failure both drop the held ad and move on to the main screen. They differ only in shouldShowAd:
 * it is cleared after a dismissed ad but set after a failed show, so the next launch retries.
 */
package com.daltelio.downloader;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class SplashShowCallback extends FullScreenContentCallback {

    public final SplashLoadCallback parentCallback;

    public SplashShowCallback(SplashLoadCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("VideoParser", "onAdDismissedFullScreenContent.");
        SplashActivity activity = parentCallback.activity;
        activity.appOpenAd = null;
        activity.adDisplayed = false;
        activity.shouldShowAd = false;
        activity.goToMainScreen(); // 继续应用流程
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        Log.i("VideoParser", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        SplashActivity activity = parentCallback.activity;
        // Clearing appOpenAd stops loadAndShowAd from showing this ad again.
        activity.appOpenAd = null;
        activity.adDisplayed = false;
        activity.shouldShowAd = true;
        activity.goToMainScreen();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        parentCallback.activity.shouldShowAd = false;
        Log.i("VideoParser", "onAdShowedFullScreenContent.");
    }

}
