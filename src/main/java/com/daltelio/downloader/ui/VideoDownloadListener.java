/*
 * Handles the callbacks of one video download for HomeViewModel. Progress is posted as a 0-to-1
 * fraction, an error posts false to downloadResult, and pending, paused and warn do nothing. On
 * completion it reads the source info, file path and base name from the task tags. It then writes
 * a JPEG thumbnail from the frame at one second, measures the file, and builds a LocalVideoInfo
 * record. That record goes with tempPath to LocalVideoCheckTask on the IO executor; when the
 * source info has no items, no record and no task are made.
 */
package com.daltelio.downloader.ui;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.daltelio.downloader.application.AppExecutors;
import com.daltelio.downloader.data.bean.video.BaseVideoInfo;
import com.daltelio.downloader.data.bean.video.NetVideoInfo;
import com.daltelio.downloader.data.database.LocalVideoInfo;
import com.daltelio.downloader.helper.FileHelper;
import com.daltelio.downloader.helper.LiveDataHelper;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class VideoDownloadListener extends FileDownloadListener {
    public final String tempPath;
    public final HomeViewModel model;

    @Override
    public final void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {

    }

    @Override
    public final void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {

    }

    @Override
    public final void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
        // An unknown total (0 or -1) gives no fraction between 0 and 1, so nothing is posted.
        if (totalBytes <= 0) return;
        // Example: 2,500,000 of 10,000,000 bytes gives 0.25.
        final float progress = 1f * soFarBytes / totalBytes;
        model.progress.setValue(progress);
    }

    @Override
    public final void error(final BaseDownloadTask task, final Throwable e) {
        LiveDataHelper.setLiveDataValue(model.downloadResult, false);
    }

    @Override
    public final void warn(final BaseDownloadTask task) {

    }

    @Override
    public final void completed(final BaseDownloadTask task) {
        // Tag -999 holds the parsed source info, -1000 the saved video path and -1001 the base
        // file name without extension. These keys must be set when the task is created.
        final NetVideoInfo netInfo = (NetVideoInfo) task.getTag(-999);
        String videoPath = (String) task.getTag(-1000);
        String name = (String) task.getTag(-1001);
        //生成缩略图
        String picPath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "tempVideo" + File.separator + name + ".jpg";
        long size = 0L;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // getFrameAtTime takes microseconds, so 1000000 asks for a frame near the one-second
            // mark. A null result skips the thumbnail write.
            Bitmap frameAtTime = retriever.getFrameAtTime(1000000);

            if (frameAtTime != null && picPath != null && !picPath.isEmpty()) {
                BufferedOutputStream stream = null;
                try {
                    stream = new BufferedOutputStream(new FileOutputStream(picPath));
                    frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                    stream.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                } finally {
                    // Closes the stream when compress or flush throws before the explicit close is
                    // reached.
                    FileHelper.closeQuietly(stream);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Released whether or not the frame could be read.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The size is read even when no thumbnail could be made.
        size = FileHelper.getFileSize(new File(videoPath));
        name = name + ".mp4";

        LocalVideoInfo localVideoInfo = null;
        // A record is built only when the source info is present and lists at least one item; all
        // of those items are copied in.
        if(netInfo != null && netInfo.items != null && netInfo.items.size() > 0) {
            localVideoInfo = new LocalVideoInfo();
            localVideoInfo.videos.addAll(netInfo.items);
            localVideoInfo.videoName = netInfo.title;
            localVideoInfo.videoThumbUrl = netInfo.thumbUrl;
            localVideoInfo.videoAuthorAvatar = netInfo.authorAvatar;
            localVideoInfo.videoAuthor = netInfo.author;
            localVideoInfo.videoDownloadTime = System.currentTimeMillis();
        }
        if(localVideoInfo != null && localVideoInfo.videos != null) {
            localVideoInfo.type = "video";
            // The file name is a fallback title, replaced below when the source has a
            // non-empty title.
            localVideoInfo.videoName = name;
            // The thumbnail points at the extracted JPEG path even when no frame could be written.
            localVideoInfo.videoThumbUrl = picPath;
            if(localVideoInfo.videos.size() > 0) {
                // Only the first item gets the local path and size of the file this task
                // downloaded.
                BaseVideoInfo info = localVideoInfo.videos.get(0);
                if(info != null) {
                    info.path = videoPath;
                    info.videoSize = size;
                }
            }
        }

        // Example: a name of clip01 with the title My trip ends as My trip; with an empty title it
        // stays clip01.mp4.
        if(localVideoInfo != null && !TextUtils.isEmpty(netInfo.title)) localVideoInfo.videoName = netInfo.title;

        if(localVideoInfo != null) AppExecutors.instance.ioExecutor.execute(new LocalVideoCheckTask(this, localVideoInfo, tempPath));
    }

    public VideoDownloadListener(final HomeViewModel model, final String tempPath) {
        this.model = model;
        this.tempPath = tempPath;
    }
}
