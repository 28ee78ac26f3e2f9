/*
 * Records a downloaded video through the listener's model DAO, then sets downloadResult to whether
 * a file exists at path. The insert runs first, so the record is written even when the file turns
 * out to be missing.
 */
package com.daltelio.downloader.ui;

import com.daltelio.downloader.data.database.LocalVideoInfo;
import com.daltelio.downloader.helper.LiveDataHelper;

import java.io.File;

/**
 * 保存本地视频记录并检查文件是否存在
 */
public final class LocalVideoCheckTask implements Runnable {
    public final String path;
    public final LocalVideoInfo localVideo;
    public final VideoDownloadListener callback;

    public LocalVideoCheckTask(VideoDownloadListener callback, LocalVideoInfo localVideo, String path) {
        this.callback = callback;
        this.localVideo = localVideo;
        this.path = path;
    }

    @Override
    public final void run() {
        callback.model.videoInfoDao.insertVideoInfo(localVideo);
        LiveDataHelper.setLiveDataValue(callback.model.downloadResult, new File(path).exists());
    }
}
