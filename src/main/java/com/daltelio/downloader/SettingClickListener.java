/*
 * Handles taps on the settings screen by fixed action code: 0 closes it, 1 opens a developer page
 * on the Play Store, 2 shares this app's store link through a chooser, and any other code opens
 * the help screen. The store and share launches catch every exception, so a device with no handler
 * just ignores the tap.
 */
package com.daltelio.downloader;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.obvilix.downloader.R;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Set by whoever builds each button's listener; only 0, 1 and 2 have their own branches.
     */
    private final int actionType;

    private final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.actionType) {
            case 0: {
                this.activity.finish();
                break;
            }
            case 1: {
                // 打开开发者在应用商店的主页
                if (!TextUtils.isEmpty("SampleAppMaker")) {
                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=SampleAppMaker");
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.activity.startActivity(intent);
                    } catch (Exception e) {
                        // 无法打开应用商店时忽略
                    }
                }
                break;
            }
            case 2: {
                // 分享本应用的商店链接
                String chooserTitle = this.activity.getString(R.string.share_title);
                if (!TextUtils.isEmpty("https://play.google.com/store/apps/details?id=com.obvilix.downloader")) {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT",
                                "https://play.google.com/store/apps/details?id=com.obvilix.downloader");
                        // A chooser makes the system show the app picker on every share instead of
                        // a saved default, titled with the share_title string.
                        this.activity.startActivity(Intent.createChooser(intent, chooserTitle));
                    } catch (Exception e) {
                        // 无可用分享应用时忽略
                    }
                }
                break;
            }
            default:
                // The help screen opened here closes itself through ActionClickListener's default
                // branch, so going back returns to settings.
                this.activity.startActivity(new Intent(this.activity, HelpActivity.class));
        }
    }
}
