package com.daltelio.downloader.ui;

import com.daltelio.downloader.data.database.LocalVideoInfo;
import com.daltelio.downloader.helper.LiveDataHelper;

import java.util.List;

/**
 * Kind 2 (the only one used): loads one page of records (20 rows, newest first) into videoList.
 */
public final class LoadPageTask implements Runnable {
    public final DownloadModel model;
    public final int page;
    public final int kind;

    public LoadPageTask(DownloadModel model, int page, int kind) {
        this.kind = kind;
        this.model = model;
        this.page = page;
    }

    @Override
    public final void run() {
        // Pages are 1-based; the DAO takes a row offset.
        List<LocalVideoInfo> rows = model.videoDao.getVideoInfoPage((page - 1) * 20);
        LiveDataHelper.setLiveDataValue(model.videoList, rows);
    }
}
