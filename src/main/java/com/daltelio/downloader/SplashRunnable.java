/*
 * Runs on the splash screen's UI thread: code 0 starts the main screen and finishes the splash,
 * and any other code calls goToMainScreen, which posts a code-0 runnable, so both cases end the
 * same way.
 */
package com.daltelio.downloader;

import android.content.Intent;

public final class SplashRunnable implements Runnable {
    private final int actionType;
    private final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (actionType) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                this.activity.finish();
                break;
            default:
                this.activity.goToMainScreen();
                break;
        }
    }
}
