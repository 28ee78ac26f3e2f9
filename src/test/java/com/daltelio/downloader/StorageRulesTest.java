/*
 * Checks the storage layer: paging rows out of the DAO, and FileHelper's copy, content-URI test,
 * MediaStore insert and folder size. DAO calls are wrapped in AppDriver.off, and the copy test
 * takes its source path from DownloadsJobTest.file.
 */
package com.daltelio.downloader;

import static com.daltelio.downloader.AppDriver.dao;
import static com.daltelio.downloader.AppDriver.off;
import static com.daltelio.downloader.DownloadsJobTest.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.daltelio.downloader.data.bean.video.BaseVideoInfo;
import com.daltelio.downloader.data.database.AppDatabase;
import com.daltelio.downloader.data.database.LocalVideoInfo;
import com.daltelio.downloader.helper.FileHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The storage rules the Downloads jobs rest on: the DAO's pages and FileHelper's branches. */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {
    @Test
    public void daoPagesByRowOffsetNewestFirstAndKeepsTheMediaList() {
        // Resets the static database instance so the 25 rows below are the only ones stored.
        AppDatabase.instance = null;
        for (int i = 0; i < 25; i++) {
            LocalVideoInfo info = new LocalVideoInfo();
            // As 7 and 25 share no factor, i * 7 mod 25 gives each time from 0 to 24 exactly once,
            // in the order 0, 7, 14, 21, 3 and so on.
            info.videoDownloadTime = (i * 7) % 25; // stored out of time order
            BaseVideoInfo item = new BaseVideoInfo();
            item.path = "/p" + info.videoDownloadTime;
            item.videoSize = info.videoDownloadTime;
            info.videos.add(item);
            // The second, empty item checks that the whole media list survives storage, not just
            // its first entry.
            info.videos.add(new BaseVideoInfo());
            off(() -> dao().insertVideoInfo(info));
        }
        // Pages go by row offset: 0 gives the first 20 rows and 20 gives the other 5, which makes
        // the page size 20.
        List<LocalVideoInfo> first = off(() -> dao().getVideoInfoPage(0));
        List<LocalVideoInfo> rest = off(() -> dao().getVideoInfoPage(20));
        assertEquals(20, first.size());
        assertEquals(5, rest.size());
        for (int i = 0; i < 25; i++) {
            LocalVideoInfo info = i < 20 ? first.get(i) : rest.get(i - 20);
            // Newest first: row i has time 24 - i, so the first row of the second page (i = 20)
            // has time 4.
            assertEquals(24 - i, info.videoDownloadTime);
            // type is never set in the loop, so "video" is the value a stored row comes back with
            // when none was set.
            assertEquals("video", info.type);
            assertEquals(2, info.videos.size());
            assertEquals("/p" + (24 - i), info.videos.get(0).path);
            assertEquals(24 - i, info.videos.get(0).videoSize);
        }
    }

    @Test
    public void copyFileNeedsATargetAndAReadableSource() throws Exception {
        String source = file("source.bin", "some bytes");
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "copy.bin");
        // Parsing a bare path gives a URI with no scheme whose path is the target file.
        Uri to = Uri.parse(target.getPath());
        assertFalse(FileHelper.copyFile(source, null));
        assertFalse(FileHelper.copyFile("", to));
        assertFalse(FileHelper.copyFile(source + ".missing", to));
        // None of the three failed copies may leave a target file behind.
        assertFalse(target.exists());
        assertTrue(FileHelper.copyFile(source, to));
        assertEquals("some bytes", new String(Files.readAllBytes(target.toPath())));

        // A plain file path is not a content URI whether or not the file exists; only the content
        // scheme counts.
        assertFalse(FileHelper.isContentUri(source));
        assertFalse(FileHelper.isContentUri(source + ".missing"));
        assertTrue(FileHelper.isContentUri("content://media/external/images/media/1"));
    }

    @Test
    public void createMediaUriPutsOnlyPhotosInTheImageCollection() {
        Context context = RuntimeEnvironment.getApplication();
        String[] types = {"photo", "video", "gif"};
        String[] names = {"n.jpeg", "n.mp4", "n.mp4"};
        String[] mimes = {"image/jpeg", "video/mp4", null};
        for (int i = 0; i < 3; i++) {
            // Each call adds one insert, so insert statement i belongs to call i.
            Uri uri = FileHelper.createMediaUri(context, types[i], "App", names[i]);
            // Only "photo" maps to the image collection; video and gif both go to the video
            // collection.
            Uri collection = i == 0 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            assertTrue(uri.toString().startsWith(collection + "/"));
            ContentValues values = shadowOf(context.getContentResolver()).getInsertStatements().get(i).getContentValues();
            assertEquals("DCIM/App", values.get(MediaStore.MediaColumns.RELATIVE_PATH));
            assertEquals(names[i], values.get(MediaStore.MediaColumns.DISPLAY_NAME));
            // The gif row stores no MIME type, so its value reads back as null.
            assertEquals(mimes[i], values.get(MediaStore.MediaColumns.MIME_TYPE));
        }
    }

    @Test
    public void fileSizeOfAFolderSumsItsNestedFiles() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "folder");
        new File(dir, "sub").mkdirs();
        Files.write(new File(dir, "top.bin").toPath(), "123".getBytes());
        Files.write(new File(dir, "sub/inner.bin").toPath(), "12345".getBytes());
        // 3 bytes at the top plus 5 in the subfolder gives 8.
        assertEquals(8, FileHelper.getFileSize(dir));
        // A missing path counts as 0 instead of failing.
        assertEquals(0, FileHelper.getFileSize(new File(dir, "missing")));
    }
}
