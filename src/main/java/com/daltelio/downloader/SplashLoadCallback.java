/*
 * Receives the app-open ad load result for the splash screen and updates its shared fields. On
 * failure it clears the loading flag, asks for a retry on the next launch, and either finishes or
 * continues. On success it stores the ad, attaches the show callback and schedules showing it.
 */
package com.daltelio.downloader;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

class SplashLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final SplashActivity activity;
    public final boolean showWhenLoaded;
    public final boolean finishOnFailure;

    public SplashLoadCallback(SplashActivity activity, boolean finishOnFailure) {
        this.activity = activity;
        // Always true here, so every successful load is shown at once.
        this.showWhenLoaded = true;
        this.finishOnFailure = finishOnFailure;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.isLoadingAd = false;
        activity.shouldShowAd = true;
        Log.i("VideoParser", "onAdFailedToLoad: " + loadAdError.getMessage());
        if (finishOnFailure) {
            activity.runOnUiThread(new SplashAdRunnable(this,0));
        }else {
            // 若广告加载失败，继续执行正常流程
            activity.runOnUiThread(new SplashAdRunnable(this,1));
        }
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        activity.appOpenAd = ad;
        activity.isLoadingAd = false;

        ad.setFullScreenContentCallback(new SplashShowCallback(this)); // 设置广告展示回调

        if (showWhenLoaded) {
            activity.runOnUiThread(new SplashAdRunnable(this,2));
        }
        Log.i("VideoParser", "appOpenAd onAdLoaded.");

    }

}
