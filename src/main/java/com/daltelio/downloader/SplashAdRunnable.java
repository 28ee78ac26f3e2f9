/*
 * Carries an app-open ad load result onto the UI thread: code 0 finishes the splash, 1 moves on to
 * the main screen, and any other code shows the loaded ad, if the splash still holds one, and
 * marks it displayed.
 */
package com.daltelio.downloader;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class SplashAdRunnable implements Runnable {
    private final int actionType;
    private final SplashLoadCallback loadCallback;

    public SplashAdRunnable(SplashLoadCallback loadCallback, int actionType) {
        this.actionType = actionType;
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        switch (this.actionType) {
            case 0:
                loadCallback.activity.finish();
                break;
            case 1:
                loadCallback.activity.goToMainScreen();
                break;
            default:
                SplashActivity splashActivity = loadCallback.activity;
                AppOpenAd openAd = splashActivity.appOpenAd;
                if (openAd != null) {
                    openAd.show(splashActivity);
                    splashActivity.adDisplayed = true;
                }
                break;
        }
    }
}
