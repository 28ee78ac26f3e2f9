/*
 * Routes button taps by a fixed action code: 0 opens settings from the main screen, 1 launches a
 * fixed external package or, when it is not installed, opens its Play Store page, and any other
 * code closes the help screen. Each branch casts the host to the activity it expects, so a
 * listener must be built with the code that matches the screen owning the button, or the tap
 * throws ClassCastException.
 */
package com.daltelio.downloader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.daltelio.downloader.helper.UrlHelper;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every value other than 0 and 1 falls to the help-screen branch.
     */
    private final int actionType;

    private final AppCompatActivity host;

    public ActionClickListener(AppCompatActivity host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0: {
                // This cast succeeds only when the listener was created by the main screen.
                MainActivity mainActivity = (MainActivity) this.host;
                mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                break;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.host;
                if (UrlHelper.isAppInstalled(mainActivity)) {
                    if (!TextUtils.isEmpty("com.xingin.xhs")) {
                        // 取得目标应用的 Context 并启动其入口 Activity
                        Context targetContext;
                        // When this app is itself the target package, its own context is used and
                        // no package context lookup is needed.
                        if (mainActivity.getPackageName().equals("com.xingin.xhs")) {
                            targetContext = mainActivity;
                        } else {
                            try {
                                // The flags combine include-code with ignore-security; a missing
                                // package leaves the context null and nothing is launched.
                                targetContext = mainActivity.createPackageContext("com.xingin.xhs",
                                        Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                targetContext = null;
                            }
                        }
                        PackageManager packageManager = mainActivity.getPackageManager();
                        Intent launchIntent = new Intent("android.intent.action.MAIN");
                        launchIntent.addCategory("android.intent.category.LAUNCHER");
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        // Every launcher activity is listed, and the loop keeps the first one
                        // whose package matches the target.
                        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(launchIntent, 1);
                        String launcherName = null;
                        for (ResolveInfo info : resolveInfos) {
                            if (info.activityInfo.packageName.equals("com.xingin.xhs")) {
                                launcherName = info.activityInfo.name;
                                break;
                            }
                        }
                        Intent intent = null;
                        // With no match the launcher name stays null, so the intent stays null and
                        // the tap does nothing.
                        if (!TextUtils.isEmpty(launcherName)) {
                            launchIntent.setComponent(new ComponentName("com.xingin.xhs", launcherName));
                            intent = launchIntent;
                        }
                        // Both a package context and a resolved launcher entry are needed, and
                        // either one missing makes the tap a silent no-op; the NEW_TASK flag set
                        // above is what lets a non-activity context start an activity.
                        if (targetContext != null && intent != null) {
                            targetContext.startActivity(intent);
                        }
                    }
                } else if (!TextUtils.isEmpty("com.xingin.xhs")) {
                    // 未安装时跳转到应用商店
                    try {
                        // The store link carries the same package id that was checked, so the page
                        // opened matches the missing app.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.xingin.xhs");
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainActivity.startActivity(intent);
                    } catch (Exception e) {
                        // 无法打开应用商店时忽略
                    }
                }
                break;
            }
            default:
                // Any other action code expects a help-screen host and closes it, returning to the
                // screen that opened help.
                HelpActivity helpActivity = (HelpActivity) this.host;
                helpActivity.finish();
        }
    }
}
