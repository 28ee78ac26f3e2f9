/*
 * Tests the Downloads tab end to end under Robolectric. Each test first stores records through the
 * app's DAO, then launches the app and opens the tab with downloads(). It then taps rows, icons or
 * the empty text and checks the screens and gallery entries that follow. Gallery is a content
 * provider registered under the authority "media", so image saves made through the resolver land
 * in memory and can be read back. Files come from file(), whose bytes are a known text, so saved
 * content can be compared as strings.
 */
package com.daltelio.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.daltelio.downloader.data.bean.video.BaseVideoInfo;
import com.daltelio.downloader.data.database.AppDatabase;
import com.daltelio.downloader.data.database.LocalVideoInfo;
import com.daltelio.downloader.ui.DownloadFragment;
import com.daltelio.downloader.ui.PlayActivity;
import com.daltelio.downloader.ui.PlayImageActivity;
import com.daltelio.downloader.ui.adapter.VideoAdapter;
import com.obvilix.downloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Downloads tab's jobs, driven through the screens on records stored with the app's DAO. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsJobTest {
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    @Test
    public void listPagesByTwentyAndOpensTheVideoPlayer() throws Exception {
        String video = file("v.mp4", "video bytes");
        LocalVideoInfo[] records = new LocalVideoInfo[25];
        for (int i = 0; i < 25; i++) {
            // The download times run from 1000 to 1024. Only record 24, the newest, points at the
            // video file that the player is later checked against; the others get files of their
            // own.
            records[i] = record("video", 1000 + i, i == 24 ? video : file(i + ".mp4", "v" + i));
        }
        DownloadFragment list = downloads(records);
        // The first page holds 20 of the 25 records, newest first, so the top row is time 1024.
        assertEquals(20, list.adapter.getItemCount());
        assertEquals(1024, list.adapter.data.get(0).videoDownloadTime);

        row(list, 0).itemView.performClick();
        Intent intent = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        // The row passes the path of its media to the player in the key_url extra.
        assertEquals(video, intent.getStringExtra("key_url"));
        ActivityController<PlayActivity> player = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        assertEquals(Uri.fromFile(new File(video)),
                player.get().player.getCurrentMediaItem().localConfiguration.uri);
        // The playback thread is taken before the lifecycle cycle. If it ends within the join, the
        // first player has been released.
        Thread playback = player.get().player.getPlaybackLooper().getThread();
        player.pause().stop().start().resume(); // leaving and coming back releases the first player
        playback.join(5000);
        assertFalse(playback.isAlive());
        // Tapping the player's image view finishes the activity.
        player.get().binding.imageView.performClick();
        assertTrue(player.get().isFinishing());
        player.pause().stop().destroy();

        // Scrolling to the last loaded row makes the tab fetch the next page. That page holds the
        // remaining 5 records, so the oldest, time 1000, ends up at index 24.
        list.binding.recyclerView.scrollToPosition(19);
        AppDriver.pump(() -> list.adapter.getItemCount() > 20, 5000);
        assertEquals(25, list.adapter.getItemCount());
        assertEquals(1000, list.adapter.data.get(24).videoDownloadTime);
    }

    @Test
    public void imagesRowOpensTheViewerWhichSavesTheShownImage() throws Exception {
        // Registers the in-memory gallery for the media authority, so MediaStore image URIs
        // resolve to it in this test.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, "media");
        String a = file("a.jpg", "image a");
        String b = file("b.jpg", "image b");
        DownloadFragment list = downloads(record("images", 1, a, b));

        row(list, 0).itemView.performClick();
        Intent intent = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(PlayImageActivity.class.getName(), intent.getComponent().getClassName());
        PlayImageActivity viewer = Robolectric.buildActivity(PlayImageActivity.class, intent).setup().get();
        // The counter reads shown position over total, so the second page of a two-image set reads
        // "2 / 2".
        assertEquals("1 / 2", viewer.binding.textView.getText().toString());
        viewer.binding.viewPager.setCurrentItem(1);
        AppDriver.idle();
        assertEquals("2 / 2", viewer.binding.textView.getText().toString());

        ShadowToast.reset();
        viewer.binding.actionImage.performClick();
        assertTrue(AppDriver.pump(() -> ShadowToast.getLatestToast() != null, 5000));
        assertEquals(viewer.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // Only the image on screen, b, is saved; a is not written.
        assertEquals(Arrays.asList("image b"), gallery.read(IMAGES));
    }

    @Test
    public void rowSavesToGalleryAndDeletes() throws Exception {
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, "media");
        LocalVideoInfo images = record("images", 2, file("a.jpg", "image a"), file("b.jpg", "image b"));
        DownloadFragment list = downloads(images, record("video", 1, file("v.mp4", "video")));

        ShadowToast.reset();
        // The share icon on an image set saves every image of the set, in stored order, which is
        // why both a and b appear.
        row(list, 0).binding.shareIcon.performClick();
        assertTrue(AppDriver.pump(() -> ShadowToast.getLatestToast() != null, 5000));
        assertEquals(list.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("image a", "image b"), gallery.read(IMAGES));

        // Rows are newest first, so with times 2 and 1 the video record is at position 1. Deleting
        // it leaves only the image set.
        row(list, 1).binding.deleteIcon.performClick();
        AppDriver.idle();
        assertEquals(1, list.adapter.getItemCount());
        assertEquals(1, list.binding.recyclerView.getChildCount());
        // The row leaves the adapter at once, but the record is removed from the store later, so
        // the query is polled off the main thread until one record is left.
        assertTrue(AppDriver.pump(() -> AppDriver.off(() -> AppDriver.dao().getVideoInfoPage(0)).size() == 1, 5000));
        assertEquals(images.id, AppDriver.off(() -> AppDriver.dao().getVideoInfoPage(0)).get(0).id);
    }

    @Test
    public void emptyListShowsTheTextThatLeadsHome() throws Exception {
        // With no stored records the empty text shows instead of the list. Tapping it switches the
        // pager to page 0.
        DownloadFragment list = downloads();
        assertTrue(list.binding.emptyText.isShown());
        list.binding.emptyText.performClick();
        assertEquals(0, ((MainActivity) list.getActivity()).binding.viewPager.getCurrentItem());
    }

    /** Stores the records, launches the app and opens the Downloads tab once its first page shows. */
    private static DownloadFragment downloads(LocalVideoInfo... records) throws Exception {
        // Clears the database singleton so that the inserts go to a database belonging to this
        // test's application.
        AppDatabase.instance = null;
        for (LocalVideoInfo info : records) {
            info.id = AppDriver.off(() -> AppDriver.dao().insertVideoInfo(info));
        }
        // The database is closed after the inserts, and launch() then opens the app's own instance
        // on the same data.
        AppDatabase.getInstance().close(); // launch() opens its own
        MainActivity main = AppDriver.launch();
        main.binding.viewPager.setCurrentItem(1);
        DownloadFragment list = AppDriver.page(main, DownloadFragment.class);
        // The first page shows at most 20 rows, so 25 records still wait for 20.
        int rows = Math.min(records.length, 20);
        // With no rows, the wait is for the content layout to show; otherwise it is for the
        // recycler view to have laid out at least one row.
        assertTrue(AppDriver.pump(() -> list.adapter.getItemCount() == rows && (rows == 0
                ? list.binding.contentLayout.isShown() : list.binding.recyclerView.getChildCount() > 0), 5000));
        return list;
    }

    private static VideoAdapter.Holder row(DownloadFragment list, int position) {
        // Returns null when the row at that position has not been laid out.
        return (VideoAdapter.Holder) list.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static LocalVideoInfo record(String type, long time, String... paths) {
        LocalVideoInfo info = new LocalVideoInfo();
        info.type = type;
        // The name joins type and time, for example "video1000", so each record's name is distinct
        // within a test.
        info.videoName = type + time;
        info.videoDownloadTime = time;
        for (String path : paths) {
            BaseVideoInfo item = new BaseVideoInfo();
            item.path = path;
            info.videos.add(item);
        }
        return info;
    }

    static String file(String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // The file's bytes are its text, so a saved gallery entry can be compared with the same
        // string.
        Files.write(file.toPath(), text.getBytes());
        return file.getPath();
    }

    /** The host's media store: rows and their bytes kept in memory. */
    public static final class Gallery extends ContentProvider {
        /**
         * The two lists run in parallel: index i holds the values of the row whose id is i + 1.
         */
        private final List<Uri> rows = new ArrayList<>();
        private final List<ContentValues> values = new ArrayList<>();

        /** The bytes of each row of a collection, read back through the resolver; all in DCIM/<app name>. */
        List<String> read(Uri collection) throws Exception {
            ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
            List<String> out = new ArrayList<>();
            try (Cursor cursor = resolver.query(collection, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    assertEquals("DCIM/Note_Downloader", cursor.getString(1));
                    try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(collection, cursor.getLong(0)))) {
                        out.add(new String(in.readAllBytes()));
                    }
                }
            }
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues row) {
            values.add(row);
            // Ids count from 1, so the first insert into a collection returns that collection's
            // URI with /1 appended.
            rows.add(ContentUris.withAppendedId(uri, rows.size() + 1));
            Uri added = rows.get(rows.size() - 1);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
            // Bytes written to the new row through the resolver go into this buffer. Each later
            // read gets a fresh stream over everything written so far.
            resolver.registerOutputStream(added, bytes);
            resolver.registerInputStreamSupplier(added, () -> new ByteArrayInputStream(bytes.toByteArray()));
            return added;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "relative_path"});
            for (int i = 0; i < rows.size(); i++) {
                // The trailing slash limits the match to rows directly under the queried
                // collection URI.
                if (rows.get(i).toString().startsWith(uri + "/")) {
                    // The _id column is i + 1, matching the id that insert appended, so read() can
                    // rebuild each row's URI.
                    cursor.addRow(new Object[]{i + 1, values.get(i).get("relative_path")});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The tests never use type, delete or update; these only return null or 0.
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
