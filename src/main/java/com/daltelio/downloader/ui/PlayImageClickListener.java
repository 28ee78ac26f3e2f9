/*
 * Handles clicks on the image viewer: action 0 closes the activity, and any other action saves the
 * currently shown image. A save builds a media Uri in a folder named after the app, then hands the
 * copy to an IO executor task. If creating the Uri throws SecurityException and write permission
 * is missing, it asks for the permission and posts false to downloadStatus.
 */
package com.daltelio.downloader.ui;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.daltelio.downloader.application.AppExecutors;
import com.daltelio.downloader.data.bean.video.BaseVideoInfo;
import com.daltelio.downloader.helper.FileHelper;

public final class PlayImageClickListener implements View.OnClickListener {
   public final PlayImageActivity activity;
   public final int action;

    public PlayImageClickListener(PlayImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch(action) {
            case 0:
                activity.finish();
                break;
            // Any non-zero action saves the image.
            default: {
                // 保存当前显示的图片
                int index = activity.currentPage - 1;
                if (index >= 0 && index < activity.items.size()) {
                    BaseVideoInfo info = activity.items.get(index);
                    if (info != null) {
                        DownloadModel model = activity.viewModel;
                        String imageUrl = info.path;
                        int position = activity.currentPage;
                        // An empty or null path skips the save without any status being posted.
                        if (!TextUtils.isEmpty(imageUrl)) {
                            // The file name is millis, an underscore and the 1-based page, for
                            // example 123456_3.jpeg.
                            String fileName = new StringBuilder().append("").append(System.currentTimeMillis())
                                    .append("_").append(position).append(".jpeg").toString();
                            try {
                                Uri uri = FileHelper.createMediaUri(activity, "photo",
                                        FileHelper.getAppName(activity).replace(' ', '_'), fileName);
                                AppExecutors.instance.ioExecutor.execute(
                                        new tasks.SaveImageTask(model, activity, imageUrl, uri, 2));
                            } catch (SecurityException e) {
                                // With the permission already granted the exception is dropped and
                                // no status is posted. Otherwise the request is made only on API
                                // 23 and above, using request code 1.
                                if (ContextCompat.checkSelfPermission(activity,
                                        "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        ActivityCompat.requestPermissions(activity,
                                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                                    }
                                    model.downloadStatus.postValue(Boolean.FALSE);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
