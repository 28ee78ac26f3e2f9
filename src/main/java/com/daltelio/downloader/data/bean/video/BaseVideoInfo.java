/*
 * Holds one video's network URL, local path and byte size, with ColumnInfo marking the fields for
 * Room storage and Serializable allowing the object to be serialized.
 */
package com.daltelio.downloader.data.bean.video;

import androidx.room.ColumnInfo;

import java.io.Serializable;

/**
 * 视频基础信息
 */
public class BaseVideoInfo implements Serializable {
    @ColumnInfo
    public String videoNetUrl;
    @ColumnInfo
    public String path;
    @ColumnInfo
    public long videoSize = 0;

    public BaseVideoInfo(){}

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BaseVideoInfo{");
        sb.append("videoNetUrl='").append(videoNetUrl).append('\'');
        sb.append(", videoFilePath='").append(path).append('\'');
        // Width, height and duration are not stored in this class, so toString prints fixed zeros
        // for them and labels the path field videoFilePath.
        sb.append(", videoWidth=").append(0);
        sb.append(", videoHeight=").append(0);
        sb.append(", videoSize=").append(videoSize);
        sb.append(", videoDuration=").append(0L);
        sb.append('}');
        return sb.toString();
    }
}
