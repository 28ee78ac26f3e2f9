/*
 * Drives SplashActivity through Robolectric launches and checks when it shows an app-open ad, when
 * it opens MainActivity, and what it stores in the "openApp" preferences. The launch counter
 * "open_splash_count" and the "should_show_ad" flag in those preferences carry over between
 * launches within one test, so a test seeds the counter before it builds a splash. The first test
 * also follows the splash into MainActivity to check its two tabs and how pages switch.
 */
package com.daltelio.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.daltelio.downloader.data.database.AppDatabase;
import com.daltelio.downloader.ui.DownloadFragment;
import com.daltelio.downloader.ui.HomeFragment;
import com.daltelio.downloader.ui.MainPageSwitcher;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Mode 0 is Context.MODE_PRIVATE; the file name has to match the one the splash writes, or
     * every counter and flag check reads its default.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("openApp", 0);
    }

    /** The splash asked for MainActivity (and nothing else is pending). */
    private static void opensMain(SplashActivity splash) {
        // getNextStartedActivity removes the intent it returns from the recorded queue, so the
        // first call checks the target and the second proves no other start was requested.
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstLaunchOpensMainWithTwoSwitchableTabsAndConsent() {
        // Resets the shared static database instance, which an earlier test in the same JVM may
        // have left set.
        AppDatabase.instance = null;
        // setup() runs create, start, postCreate, resume and visible, so the whole splash
        // start-up, including its ad decision, is over before the asserts.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(splash.adDisplayed || splash.showAdOnStart); // no ad on a first launch
        assertTrue(splash.isFinishing());
        // With no stored count the default 0 is read, so a single launch leaves 1.
        assertEquals(1, prefs().getInt("open_splash_count", 0));
        MainActivity main = AppDriver.follow(splash, MainActivity.class);
        assertNotNull(main.consentManager); // consent flow ran through ConsentReadyListener
        assertEquals(2, main.binding.tabLayout.getTabCount());
        assertEquals("Home", main.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Downloads", main.binding.tabLayout.getTabAt(1).getText().toString());

        // The click goes through the TabLayout's own listener; idling lets the queued page change
        // finish before the pager is read.
        main.binding.tabLayout.getTabAt(1).view.performClick();
        AppDriver.idle();
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        // Only the page on screen should carry the user-visible hint, so the two fragments must
        // disagree here.
        assertTrue(AppDriver.page(main, DownloadFragment.class).getUserVisibleHint());
        assertFalse(AppDriver.page(main, HomeFragment.class).getUserVisibleHint());
        // The switcher is given the index being left: leaving 1 lands on 0, and leaving 0 lands on
        // 1, as the asserts that follow show.
        new MainPageSwitcher(main, 1).run();
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        assertTrue(AppDriver.page(main, HomeFragment.class).getUserVisibleHint());
        new MainPageSwitcher(main, 0).run();
        assertEquals(1, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void sixthLaunchShowsTheAdThenMain() {
        // A stored 5 makes this the sixth launch; commit() writes synchronously, so the value is
        // in place before the splash is created.
        prefs().edit().putInt("open_splash_count", 5).commit();
        ActivityController<SplashActivity> launch = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = launch.get();
        assertTrue(splash.adDisplayed);  // the stand-in ad was shown ...
        assertNull(splash.appOpenAd);    // ... and dismissed
        opensMain(splash);
        // The counter and flag are read only after the splash has run through pause, stop and
        // destroy.
        launch.pause().stop().destroy();
        assertEquals(6, prefs().getInt("open_splash_count", 0));
        // The default true means a missing key would fail, so the flag must have been stored as
        // false.
        assertFalse(prefs().getBoolean("should_show_ad", true));
    }

    @Test
    public void failedAdIsOwedToTheNextLaunchAndMainStillOpens() {
        prefs().edit().putInt("open_splash_count", 5).commit();
        ActivityController<SplashActivity> launch = Robolectric.buildActivity(SplashActivity.class).create();
        // Calls the failure path directly, as a load with no fill would; false marks the launch
        // attempt, unlike the back-key attempt further down, which passes true.
        new SplashLoadCallback(launch.get(), false).onAdFailedToLoad(new LoadAdError(3, "no fill", "test"));
        opensMain(launch.get());
        launch.destroy();
        // The default false means only a stored true passes: the missed ad is owed to the next
        // launch.
        assertTrue(prefs().getBoolean("should_show_ad", false));

        // The 7th launch is no 5th one, but shows the owed ad and clears the debt.
        launch = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(launch.get().adDisplayed);
        opensMain(launch.get());
        launch.pause().stop().destroy();
        assertFalse(prefs().getBoolean("should_show_ad", true));

        // A failure on the back-key attempt closes the splash without opening Main.
        launch = Robolectric.buildActivity(SplashActivity.class).create();
        // true marks the back-key attempt, and a failure there must finish the splash without
        // starting any activity.
        new SplashLoadCallback(launch.get(), true).onAdFailedToLoad(new LoadAdError(3, "no fill", "test"));
        assertTrue(launch.get().isFinishing());
        assertNull(shadowOf(launch.get()).getNextStartedActivity());

        // An ad load that never answers: the 6 s fallback opens Main, once (destroyed splashes' do not).
        prefs().edit().putInt("open_splash_count", 10).commit();
        launch = Robolectric.buildActivity(SplashActivity.class).create();
        // The flag is set between create and start, so the splash goes on as if a load it started
        // were still running and never reports back.
        launch.get().isLoadingAd = true;
        launch.start().postCreate(null).resume().visible();
        assertNull(shadowOf(launch.get()).getNextStartedActivity());
        // Moves the main looper's clock on by 6000 ms and runs every delayed task due by then, the
        // fallback among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        opensMain(launch.get());
    }
}
