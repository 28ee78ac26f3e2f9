package com.daltelio.downloader.ui;

import android.text.TextUtils;

import com.daltelio.downloader.data.bean.video.BaseVideoInfo;
import com.daltelio.downloader.data.bean.video.NetVideoInfo;
import com.daltelio.downloader.data.database.LocalVideoInfo;
import com.daltelio.downloader.helper.FileHelper;
import com.daltelio.downloader.helper.LiveDataHelper;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;

/**
 * Kind 1 (the only one used): every image task of a batch has ended; the batch becomes one record.
 */
public final class DeleteVideoTask implements Runnable {
    public final HomeViewModel model;
    public final BaseDownloadTask task;
    public final int kind;

    public DeleteVideoTask(HomeViewModel model, BaseDownloadTask task, int kind) {
        this.kind = kind;
        this.model = model;
        this.task = task;
    }

    @Override
    public final void run() {
        // Every task of the batch carries the parse result as its plain tag.
        NetVideoInfo info = (NetVideoInfo) task.getTag();
        LocalVideoInfo localVideo = new LocalVideoInfo();
        localVideo.type = "images";
        localVideo.videoAuthor = info.author;
        localVideo.videoAuthorAvatar = info.authorAvatar;
        localVideo.videos.addAll(info.items);

        // path is set only for the images that were downloaded (HomeViewModel.onTaskUpdate).
        String firstPath = null;
        boolean success = false;
        for (BaseVideoInfo item : localVideo.videos) {
            if (!TextUtils.isEmpty(item.path)) {
                File file = new File(item.path);
                item.videoSize = FileHelper.getFileSize(file);
                if (firstPath == null) {
                    firstPath = item.path;
                }
                if (file.exists()) {
                    success = true;
                }
            }
        }
        localVideo.videoThumbUrl = firstPath;
        // The title when there is one, else the first image's file name.
        if (!TextUtils.isEmpty(info.title)) {
            localVideo.videoName = info.title;
        } else if (firstPath != null) {
            localVideo.videoName = new File(firstPath).getName();
        }

        if (success) {
            model.videoInfoDao.insertVideoInfo(localVideo);
        }
        LiveDataHelper.setLiveDataValue(model.downloadResult, success);
    }
}
