package com.daltelio.downloader.ui;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.daltelio.downloader.data.database.LocalVideoInfo;
import com.daltelio.downloader.helper.FileHelper;
import com.daltelio.downloader.helper.LiveDataHelper;

import java.util.ArrayList;

/**
 * Copies a record's local files into the gallery entries made for them, then reports the outcome.
 */
public final class SaveVideosTask implements Runnable {
    public final DownloadModel model;
    public final LocalVideoInfo info;
    public final boolean isVideo;
    public final FragmentActivity activity;
    public final ArrayList<Uri> uris;

    public SaveVideosTask(DownloadModel model, LocalVideoInfo info, boolean isVideo,
                          FragmentActivity activity, ArrayList<Uri> uris) {
        this.model = model;
        this.info = info;
        this.isVideo = isVideo;
        this.activity = activity;
        this.uris = uris;
    }

    @Override
    public final void run() {
        // Item i goes to entry i, up to the shorter list; the save succeeds only if every copy does.
        boolean success = true;
        int count = Math.min(info.videos.size(), uris.size());
        for (int i = 0; i < count; i++) {
            if (!FileHelper.copyFile(info.videos.get(i).path, uris.get(i))) {
                success = false;
            }
        }
        LiveDataHelper.setLiveDataValue(model.isLoading, Boolean.FALSE);
        LiveDataHelper.setLiveDataValue(model.saveResult, success);
    }
}
