/*
 * Shows a splash screen and decides whether to show an app-open ad before the main screen.
 * Launches are counted in private preferences, and every fifth launch or a launch after a failed
 * ad sets showAdOnStart. In that case onStart loads the ad and the load and show callbacks move
 * on; otherwise onResume goes straight to the main screen. A fallback posted for six seconds goes
 * to the main screen whether or not the ad has finished.
 */
package com.daltelio.downloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.daltelio.downloader.application.BasicApp;
import com.obvilix.downloader.R;

public class SplashActivity extends AppCompatActivity {

    public AppOpenAd appOpenAd = null;
    /**
     * Stops a second load from starting while one is in flight; both load callbacks clear it.
     */
    public boolean isLoadingAd = false;
    public boolean showAdOnStart = false; // 控制是否在返回 onStart 时显示广告
    public boolean adDisplayed = false;
    public int openSplashCount = 0;
    private static final int SHOW_AD_EVERY_SPLASH = 5;
    public SharedPreferences prefs;
    /**
     * Set when a load or show fails and cleared once an ad shows, so the next launch retries the
     * ad; saved in onDestroy.
     */
    public boolean shouldShowAd = false;
    public static final int DEFAULT_TAG = 0;
    public final SplashRunnable fallback = new SplashRunnable(this, 1);

    @Override
    public final void onBackPressed() {
        // Back press tries the ad once more when it has not been shown, and asks for
        // finish-on-failure; the splash is not finished before the ad can show.
        if (showAdOnStart && !adDisplayed) {
            loadAndShowAd(this, true);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (((BasicApp) getApplication()).adsEnabled) {
            MobileAds.initialize(this, null);
        }

        prefs = getSharedPreferences("openApp", Context.MODE_PRIVATE);
        openSplashCount = prefs.getInt("open_splash_count", 0);
        shouldShowAd = prefs.getBoolean("should_show_ad", false);

        // The stored count is read before the increment: a stored 5 gives 5 % 5 == 0, so the ad
        // shows, while a stored 0 on the first launch is excluded by the nonzero check.
        if (openSplashCount % SHOW_AD_EVERY_SPLASH == 0 && openSplashCount != 0 || shouldShowAd) {
            // 每第5次开启或上次广告未成功展示时显示广告
            showAdOnStart = true;
        }

        openSplashCount++;
        prefs.edit().putInt("open_splash_count", openSplashCount).apply();

        // Posted on a view so that onDestroy can remove it from the same view.
        findViewById(R.id.ad_placeholder).postDelayed(fallback, 6000);
    }

    @Override
    public final void onDestroy() {
        // A splash that is gone must not open the main screen a second time.
        findViewById(R.id.ad_placeholder).removeCallbacks(fallback);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("open_splash_count", openSplashCount);
            editor.putBoolean("should_show_ad", shouldShowAd);
            editor.apply();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!showAdOnStart) {
            // 正常启动流程：跳转到主界面
            goToMainScreen();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (showAdOnStart) {
            loadAndShowAd(this, false);
        }
    }

    public final void loadAndShowAd(Context context, boolean finishOnFailure) {
        if (isLoadingAd) {
            return;
        }

        // An ad that is already loaded is shown without a new request.
        if (appOpenAd != null) {
            appOpenAd.show(this);
            adDisplayed = true;
            return;
        }

        isLoadingAd = true;
        AdRequest adRequest = new AdRequest.Builder().build();

        SplashLoadCallback loadCallback = new SplashLoadCallback(this,finishOnFailure);

        // The result arrives in SplashLoadCallback, which posts the next step to the UI thread.
        AppOpenAd.load(context, "YOUR_APP_OPEN_AD_UNIT_ID", adRequest, loadCallback);
    }

    public final void goToMainScreen() {
        // Going through runOnUiThread lets the callbacks and the delayed fallback call this from
        // any thread.
        runOnUiThread(new SplashRunnable(this,0));
    }

}
