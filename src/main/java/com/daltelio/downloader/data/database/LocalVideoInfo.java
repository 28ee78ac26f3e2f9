/*
 * Describes one downloaded item as a Room entity, bundling display metadata with its list of
 * BaseVideoInfo and a download timestamp that defaults to the moment the object is constructed.
 */
package com.daltelio.downloader.data.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.daltelio.downloader.data.bean.video.BaseVideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于存储本地下载的视频信息的实体类
 */
@Entity
public class LocalVideoInfo {

    @PrimaryKey
    public long id;

    /**
     * 视频名称
     */
    public String videoName;
    /**
     * 视频缩略图
     */
    public String videoThumbUrl;
    /**
     * 作者名称
     */
    public String videoAuthor;

    /**
     * 作者头像链接
     */
    public String videoAuthorAvatar;
    /**
     * 媒体类型
     */
    @ColumnInfo
    public String type = "video";

    /**
     * 媒体信息
     */
    @ColumnInfo
    public List<BaseVideoInfo> videos = new ArrayList<>(1);

    /**
     * 包含的是 当前时间的毫秒数
     */
    @ColumnInfo
    public long videoDownloadTime = System.currentTimeMillis();

    public LocalVideoInfo() {
    }

    @NonNull
    @Override
    public final String toString() {
        // Only the name, thumbnail and time are included; ids, authors and videos are left out.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("videoName:" + this.videoName)
                .append("  videoThumbUrl:" + this.videoThumbUrl)
                .append("  videoDownTime:" + this.videoDownloadTime);
        return stringBuffer.toString();
    }
}
