/*
 * Carries a parsed network item's display metadata and its list of BaseVideoInfo entries, filled
 * by converters such as TenResult.createNetVideo.
 */
package com.daltelio.downloader.data.bean.video;

import java.util.ArrayList;

public class NetVideoInfo{

    /**
     * Text fields default to empty strings, but items stays null until it is assigned.
     */
    public String type = "video";

    /**
     * 视频名称
     */
    public String title = "";

    /**
     * 作者名称
     */
    public String author = "";

    /**
     * 作者头像链接
     */
    public String authorAvatar = "";


    /**
     * 视频缩略图
     */
    public String thumbUrl = "";

    /**
     * 视频基础信息列表
     */
    public ArrayList<BaseVideoInfo> items;

    public NetVideoInfo() {
    }

    @Override
    public final String toString() {
        // Only the first item is printed, and the type field is left out. With a null or empty
        // list the video part reads null instead of throwing.
        String firstElement = null;
        if (items != null && items.size() > 0) {
            firstElement = items.get(0).toString();
        }

        final StringBuilder sb = new StringBuilder("NetVideoInfo{");
        sb.append("title='").append(title).append('\'');
        sb.append(", author='").append(author).append('\'');
        sb.append(", authorAvatar='").append(authorAvatar).append('\'');
        sb.append(", thumbUrl='").append(thumbUrl).append('\'');
        sb.append(", video:=").append(firstElement);
        sb.append('}');
        return sb.toString();
    }

}
