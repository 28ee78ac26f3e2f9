/*
 * Static file helpers for moving downloads into shared media storage. `createMediaUri` inserts a
 * MediaStore entry under DCIM plus a sub-path and returns its Uri, and `copyFile` then streams a
 * local path or content Uri into that Uri. `isContentUri` picks the opener for each side of the
 * copy, and `closeQuietly` closes both streams. `getFileSize` sums sizes recursively, and
 * `getAppName` reads the app label.
 */
package com.daltelio.downloader.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.daltelio.downloader.application.ApplicationProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileHelper {
    /**
     * Any attempt to instantiate the class fails at runtime, so it is used only through its static
     * methods.
     */
    public FileHelper() {
        throw new AssertionError("no instance");
    }

    public static String getAppName(Context context) {
        context = context.getApplicationContext();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A nonzero `labelRes` means the label is a string resource to resolve; otherwise the
        // package manager supplies the label.
        if (applicationInfo.labelRes != 0) {
            return context.getResources().getString(applicationInfo.labelRes);
        } else {
            return applicationInfo.loadLabel(context.getPackageManager()).toString();
        }
    }

    /**
     * A null argument is ignored, and a failed close is only printed, never rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * get the size of a file, or the total size of everything inside a directory
     *
     * @param file a file or a directory
     * @return current file size, 0 if it does not exist
     */
    public static long getFileSize(@NonNull File file) {
        // Missing paths and any exception leave the size at 0; directories add up their children
        // recursively.
        long size = 0;
        try {
            if (file.exists()) {
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    // `listFiles` can return null, for example when the directory cannot be read,
                    // and that case counts as 0.
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            // Example: a folder holding a 100-byte file and a subfolder with a
                            // 50-byte file gives 100 + 50 = 150.
                            size = size + getFileSize(files[i]);
                        }
                    }
                } else {
                    size = file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static Uri createMediaUri(Context context, String fileType, String downloadPath, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        // From Android Q on, MediaStore places the file from `RELATIVE_PATH`, e.g. "DCIM/Videos";
        // older versions need the absolute path in `DATA` and the folder created by hand first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + downloadPath);
        } else {
            String diskPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
            String fullPath = diskPath + File.separator + downloadPath;

            File file = new File(fullPath);
            if (!file.exists()) {
                file.mkdirs();
            }

            values.put(MediaStore.MediaColumns.DATA, fullPath + File.separator + fileName);
        }
        // `fileType` is matched ignoring case; a value other than "video" or "photo" gets no MIME
        // type.
        if ("video".equalsIgnoreCase(fileType)) {
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        }

        if ("photo".equalsIgnoreCase(fileType)) {
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        }
        // Only "photo" goes to the Images collection and every other type goes to Video; `insert`
        // can return null, which `copyFile` treats as failure.
        return "photo".equalsIgnoreCase(fileType) ? context.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) : context.getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static boolean copyFile(String oldFilePath, Uri newFileUri) {
        if(newFileUri == null) {
            return false;
        }
        // The Uri's string form is tested below with `isContentUri` to choose between the content
        // resolver and a plain file stream.
        String newFilePath = newFileUri.toString();
        if (TextUtils.isEmpty(oldFilePath) || TextUtils.isEmpty(newFilePath)) {
            return false;
        }

        InputStream inStream = null;
        OutputStream fs = null;
        try {
            if (FileHelper.isContentUri(oldFilePath)) {
                inStream = new BufferedInputStream(ApplicationProvider.getContext().getContentResolver().openInputStream(Uri.parse(oldFilePath)));
            } else {
                inStream = new BufferedInputStream(new FileInputStream(oldFilePath));
            }
            if (FileHelper.isContentUri(newFilePath)) {
                fs = new BufferedOutputStream(ApplicationProvider.getContext().getContentResolver().openOutputStream(Uri.parse(newFilePath)));
            } else {
                fs = new BufferedOutputStream(new FileOutputStream(newFilePath));
            }

            // Copies in 8192-byte chunks and flushes after each chunk.
            byte[] buffer = new byte[8192];
            while (true) {
                int byteRead = inStream.read(buffer);
                if (byteRead == -1)
                    break;
                fs.write(buffer, 0, byteRead);
                fs.flush();
            }
            // Reached only after the input hits end of stream; any exception while opening or
            // copying returns false instead.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed on every path, and closing the buffered output also flushes
            // its last bytes.
            FileHelper.closeQuietly(inStream);
            FileHelper.closeQuietly(fs);
        }
    }


    public static boolean isContentUri(String inputPath) {
        if (TextUtils.isEmpty(inputPath)) {
            return false;
        }
        File file = new File(inputPath);
        if (file.exists()) {
            return false;
        }
        if (inputPath.startsWith("content://")) {
            return true;
        } else {
            return false;
        }
    }
}
