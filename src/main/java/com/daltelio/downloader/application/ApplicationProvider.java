package com.daltelio.downloader.application;

import android.content.Context;

/**
 * Holds the application context; BasicApp sets it in onCreate, before the database is first used.
 */
public final class ApplicationProvider {
    public static final ApplicationProvider INSTANCE = new ApplicationProvider();

    public Context context;

    public static Context getContext() {
        return INSTANCE.context;
    }
}
