/*
 * Handles share links: `extractUrl` pulls the first http or https URL out of free text, and
 * `isAppInstalled` checks whether one fixed package is installed.
 */
package com.daltelio.downloader.helper;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlHelper {

    public static boolean isAppInstalled(Activity activity) {
        PackageInfo appInfo = null;
        try {
            // API 33 and up use the `PackageInfoFlags` overload; an absent package throws, is
            // logged, and leaves `appInfo` null, giving false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appInfo = activity.getPackageManager().getPackageInfo("com.xingin.xhs", PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES));
            } else {
                // deprecation version:
                appInfo = activity.getPackageManager().getPackageInfo("com.xingin.xhs", PackageManager.GET_ACTIVITIES);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("VideoParser", "existApp exception:" + e.toString());
        }

        return appInfo != null;
    }

    @Nullable
    public static String extractUrl(String originUrl) {
        if (TextUtils.isEmpty(originUrl)) {
            return null;
        }
        String regex = "(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(originUrl);
        String url = null;
        if (matcher.find()) {
            url = matcher.group(0);
        }
        if (url != null) {
            if (!url.contains("https://")) {
                int index = url.indexOf("http://");
                if (index >= 0) {
                    url = url.substring(index);
                }
            } else {
                int index = url.indexOf("https://");
                if (index >= 0) {
                    url = url.substring(index);
                }
            }
        }
        return url;
    }
}
