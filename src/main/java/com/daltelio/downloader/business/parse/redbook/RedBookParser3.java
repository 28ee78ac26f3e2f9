/*
 * Resolves a shared text into downloadable media by querying a remote page and scraping its HTML.
 * The share string is URL-encoded and appended to a base URL from DownloadConfig, and the request
 * is sent synchronously with browser-like headers. The returned document is searched first for
 * download buttons, then for images. A found video URL goes to setSingleVideo and a list of image
 * URLs goes to setImageList, both inherited from BaseParser. The boolean result reports whether
 * either was set, and any exception is logged and reported as false.
 */
package com.daltelio.downloader.business.parse.redbook;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.daltelio.downloader.business.BaseParser;
import com.daltelio.downloader.data.bean.DownloadConfig;
import com.daltelio.downloader.helper.HttpClientHelper;

import java.net.URLEncoder;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

public class RedBookParser3 extends BaseParser {

    @Override
    public final boolean parse(String shareString, FragmentManager fm, int containerId) {
        boolean parseSuccess = false;
        try {

            // Encoding keeps spaces, slashes and other reserved characters in the share text from
            // breaking the URL when the text is appended to the base URL.
            String encodeStr = URLEncoder.encode(shareString);
            // Both the target URL and the Host header come from native getters in DownloadConfig,
            // so the endpoint is not visible in this Java code.
            Call realCall = HttpClientHelper._instance.httpClient.newCall(new Request.Builder()
                    .addHeader("Accept", "*/*")
                    .addHeader("Accept-Language", "zh-CN,zh-Hans;q=0.9")
                    .addHeader("Host", DownloadConfig.h3())
                    .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/15.5 Safari/605.1.15")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("X-Requested-With", "XMLHttpRequest")
                    .addHeader("Proxy-Connection", "keep-alive")
                    .url(DownloadConfig.rl3() + encodeStr)
                    .get()
                    .build());

            // 同步execute
            Response response = realCall.execute();
            // The body is read completely before the status is checked, so a non-2xx response is
            // also drained into content.
            String content = response.body().string();
            // A failed status or an empty body skips all parsing and falls through to return
            // false.
            if (response.isSuccessful() && !TextUtils.isEmpty(content)) {
                Element parseResult = Parser.parse(content, "");
                // Buttons are visited in document order. The first button with any of the three
                // ids below that yields a reachable URL wins, so there is no fixed preference
                // among the ids.
                AbstractCollection<Element> videoEles = parseResult.getElementsByTag("button");
                for (Element btn : videoEles) {
                    if("download-video-btn".equalsIgnoreCase(btn.id())){
                        String attribute = btn.attr("onclick");
                        if (!TextUtils.isEmpty(attribute)) {
                            int start = attribute.indexOf("'") + 1;
                            int endIndex = attribute.lastIndexOf("'");
                            if (start < endIndex) {
                                String videoUrl = attribute.substring(start, endIndex);
                                // A URL that isUrlReachable rejects is dropped, and the loop goes
                                // on to the next button instead of failing.
                                if(isUrlReachable(videoUrl)){
                                    setSingleVideo(videoUrl, "");
                                    parseSuccess = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Same quote extraction as above for the second id. Each id check is
                    // independent, and an id can match only one of them.
                    if("download-video-al-btn".equalsIgnoreCase(btn.id())){
                        String attribute = btn.attr("onclick");
                        if (!TextUtils.isEmpty(attribute)) {
                            int start = attribute.indexOf("'") + 1;
                            int endIndex = attribute.lastIndexOf("'");
                            if (start < endIndex) {
                                String videoUrl = attribute.substring(start, endIndex);
                                if(isUrlReachable(videoUrl)){
                                    setSingleVideo(videoUrl, "");
                                    parseSuccess = true;
                                    break;
                                }
                            }
                        }
                    }
                    if("download-video-hw-btn".equalsIgnoreCase(btn.id())){
                        String attribute = btn.attr("onclick");
                        if (!TextUtils.isEmpty(attribute)) {
                            int start = attribute.indexOf("'") + 1;
                            int endIndex = attribute.lastIndexOf("'");
                            if (start < endIndex) {
                                String videoUrl = attribute.substring(start, endIndex);
                                if(isUrlReachable(videoUrl)) {
                                    setSingleVideo(videoUrl, "");
                                    parseSuccess = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (parseSuccess) {
                    return true;
                } else {
                    // Fallback when no button gave a video: collect the src of each img whose
                    // whole class attribute equals "replaceable" ignoring case. An element with
                    // several classes, such as "replaceable big", does not match.
                    AbstractCollection<Element> videoImgEles = parseResult.getElementsByTag("img");
                    ArrayList<String> imgUrls = new ArrayList<>();
                    Iterator<Element> imgIterator = videoImgEles.iterator();
                    while (imgIterator.hasNext()) {
                        Element videoImgEle = imgIterator.next();
                        if ("replaceable".equalsIgnoreCase(videoImgEle.attr("class"))) {
                            String attribute = videoImgEle.attr("src");
                            if (!TextUtils.isEmpty(attribute)) {
                                imgUrls.add(attribute);
                            }
                        }
                    }
                    // Images are reported only when at least one src was found; otherwise the
                    // result stays false.
                    if (imgUrls.size() > 0) {
                        setImageList(imgUrls, "");
                        return true;
                    }
                    return parseSuccess;
                }
            }
            return parseSuccess;
        } catch (Exception e) {
            // parseSuccess is set to true only right before a return, so reaching this handler
            // always yields false.
            Log.e("VideoParser", "exception:" + e.toString());
            return parseSuccess;
        }
    }
}
