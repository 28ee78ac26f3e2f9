package com.daltelio.downloader.ui;

import com.daltelio.downloader.data.database.LocalVideoInfo;

/**
 * Kind 0 (the only one used): deletes the record; the adapter has already removed its row.
 */
public final class VideoInfoTask implements Runnable {
    public final DownloadModel model;
    public final LocalVideoInfo info;
    public final int kind;

    public VideoInfoTask(DownloadModel model, LocalVideoInfo info, int kind) {
        this.kind = kind;
        this.model = model;
        this.info = info;
    }

    @Override
    public final void run() {
        model.videoDao.deleteById(info.id);
    }
}
