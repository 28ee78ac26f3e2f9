package com.daltelio.downloader.application;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;

public class BasicApp extends Application {

    /**
     * Whether the screens start the ads SDK.
     */
    public boolean adsEnabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the first AppDatabase.getInstance() and FileHelper call.
        ApplicationProvider.INSTANCE.context = this;
        // FileDownloader needs this before getImpl().
        FileDownloader.setup(this);
    }
}
