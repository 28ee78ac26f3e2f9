package com.daltelio.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;

import com.daltelio.downloader.data.database.AppDatabase;
import com.daltelio.downloader.data.database.LocalVideoInfoDao;
import com.daltelio.downloader.ui.HomeFragment;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import parsepage.ParsePageServer;

import java.io.File;
import java.io.IOException;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

/** Does the host's part for tests and the start example: launches, services, loopers. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Starts the parse-page stand-in on a notes folder and points DownloadConfig's setting at it. */
    public static ParsePageServer server(File notes) throws IOException {
        ParsePageServer server = ParsePageServer.start(0, notes);
        System.setProperty("parsepage.prefix", server.prefix());
        System.setProperty("parsepage.host", server.host());
        return server;
    }

    /** The fragment of the given class in the main screen's pager. */
    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Types a share text into Home's search field, taps search and waits for the toast that ends it. */
    public static String search(MainActivity main, String shareText) {
        ShadowToast.reset();
        HomeFragment home = page(main, HomeFragment.class);
        home.binding.searchInput.setText(shareText);
        home.binding.searchButton.performClick();
        pump(() -> ShadowToast.getLatestToast() != null, 30000);
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Launches the app's launcher and follows it to the screen it opens. */
    public static MainActivity launch() {
        AppDatabase.instance = null; // one database per Robolectric application
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return follow(splash, MainActivity.class);
    }

    /** Starts the activity that {@code from} asked for, which must be of the given class. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        pump(() -> shadowOf(from).peekNextStartedActivity() != null, 2000);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + next);
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper, and creates the services the app started, until done or timeout. */
    public static boolean pump(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        Application app = RuntimeEnvironment.getApplication();
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (service.getComponent().getClassName().endsWith("SharedMainProcessService")) {
                Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service)
                        .create().startCommand(0, 1);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static LocalVideoInfoDao dao() {
        return AppDatabase.getInstance().getLocalVideoInfoDao();
    }

    /** Room refuses the main thread, which the test runs on. */
    public static <T> T off(Callable<T> call) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return call.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).join();
    }
}
