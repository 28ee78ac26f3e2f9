package com.daltelio.downloader.business;

import com.daltelio.downloader.data.bean.video.BaseVideoInfo;
import com.daltelio.downloader.data.bean.video.NetVideoInfo;
import com.daltelio.downloader.helper.HttpClientHelper;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Helpers for the parsers: a reachability check and the two ways to fill the result.
 */
public abstract class BaseParser extends Parser {

    /**
     * Asks the URL with a HEAD request; only a successful response counts, any failure is false.
     */
    public boolean isUrlReachable(String url) {
        try {
            Request request = new Request.Builder().url(url).head().build();
            try (Response response = HttpClientHelper._instance.httpClient.newCall(request).execute()) {
                return response.isSuccessful();
            }
        } catch (Exception e) {
            return false;
        }
    }

    public void setSingleVideo(String videoUrl, String title) {
        NetVideoInfo info = new NetVideoInfo();
        info.type = "video";
        info.title = title;
        info.items = new ArrayList<>();
        BaseVideoInfo item = new BaseVideoInfo();
        item.videoNetUrl = videoUrl;
        info.items.add(item);
        result = info;
    }

    public void setImageList(ArrayList<String> urls, String title) {
        NetVideoInfo info = new NetVideoInfo();
        info.type = "images";
        info.title = title;
        info.items = new ArrayList<>();
        // One item per image, in page order.
        for (String url : urls) {
            BaseVideoInfo item = new BaseVideoInfo();
            item.videoNetUrl = url;
            info.items.add(item);
        }
        result = info;
    }
}
