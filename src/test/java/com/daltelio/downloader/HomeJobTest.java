/*
 * Tests the Home tab's parse and download flow against a local parse-page server. launch() writes
 * one note folder of files and serves its parent folder through AppDriver.server, then starts the
 * app. Each test types share text through AppDriver.search, which returns the toast that ends the
 * job, and then checks the stored records and the loading dialog. The server is stopped after each
 * test.
 */
package com.daltelio.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.daltelio.downloader.data.bean.video.BaseVideoInfo;
import com.daltelio.downloader.data.bean.video.NetVideoInfo;
import com.daltelio.downloader.data.database.LocalVideoInfo;
import com.daltelio.downloader.ui.HomeFragment;
import com.obvilix.downloader.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import parsepage.ParsePageServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The Home job: paste a share link, parse it, download the video or the image set. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ParsePageServer server;

    @After
    public void stop() {
        // Stops the server started by launch(). Every test calls launch(), so the field is set by
        // then.
        server.stop();
    }

    /** Writes notes/<id>/<file> (each file's bytes are its name), serves the folder, launches the app. */
    private MainActivity launch(String id, String... files) throws Exception {
        File dir = new File(tmp.newFolder("notes"), id);
        dir.mkdirs();
        for (String file : files) {
            // Each file's content is its own name, which assertStored compares byte for byte after
            // the download.
            Files.write(new File(dir, file).toPath(), file.getBytes());
        }
        // The parent folder is served, so a note is known only if a folder with its id exists
        // there.
        server = AppDriver.server(dir.getParentFile());
        return AppDriver.launch();
    }

    /** The stored records; Room refuses queries on the main thread. */
    private static List<LocalVideoInfo> records() throws Exception {
        return AppDriver.off(() -> AppDriver.dao().getVideoInfoPage(0));
    }

    private static void assertStored(String type, String... files) throws Exception {
        List<LocalVideoInfo> rows = records();
        // Each test expects exactly one stored record. An image set is stored as one record with
        // several items, not one record per image.
        assertEquals(1, rows.size());
        assertEquals(type, rows.get(0).type);
        assertEquals(files.length, rows.get(0).videos.size());
        for (int i = 0; i < files.length; i++) {
            BaseVideoInfo item = rows.get(0).videos.get(i);
            assertArrayEquals(files[i].getBytes(), Files.readAllBytes(new File(item.path).toPath()));
        }
    }

    @Test
    public void videoNoteIsDownloadedAndStored() throws Exception {
        MainActivity main = launch("v1", "clip.mp4");
        // The link is picked out of the surrounding words of the share text.
        assertEquals(main.getString(R.string.download_success), AppDriver.search(main, "see http://xhslink.com/a/v1 now"));
        assertStored("video", "clip.mp4");
        // The loading dialog is closed once the download finishes.
        assertFalse(AppDriver.page(main, HomeFragment.class).loadingDialog.isShowing());
    }

    @Test
    public void imageNoteIsDownloadedAsOneImageSet() throws Exception {
        MainActivity main = launch("i1", "a.jpg", "b.jpg");
        assertEquals(main.getString(R.string.download_success), AppDriver.search(main, "http://xhslink.com/a/i1"));
        assertStored("images", "a.jpg", "b.jpg");
    }

    @Test
    public void unknownNoteFailsAfterTheParsingDialog() throws Exception {
        MainActivity main = launch("known", "clip.mp4");
        // No folder named nope exists, so the parse fails and nothing is stored.
        assertEquals(main.getString(R.string.parse_failed), AppDriver.search(main, "http://xhslink.com/a/nope"));
        assertTrue(records().isEmpty());
        HomeFragment home = AppDriver.page(main, HomeFragment.class);
        assertSame(home.loadingDialog, ShadowDialog.getLatestDialog());
        assertEquals(main.getString(2131886339), home.loadingDialog.titleText.getText().toString());
        assertFalse(home.loadingDialog.isShowing());

        // A video result with an empty item list leaves downloading false.
        NetVideoInfo empty = new NetVideoInfo(); // a video result with no items starts nothing
        empty.items = new ArrayList<>();
        home.viewModel.videoInfo.setValue(empty);
        assertFalse(home.viewModel.downloading.getValue());
    }

    @Test
    public void searchFieldRules() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // This first clipboard link is not copied into the search field at launch, unlike the
        // later one.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "see https://example.com/a/v1"));
        MainActivity main = launch("v1", "clip.mp4");
        HomeFragment home = AppDriver.page(main, HomeFragment.class);
        assertEquals("", home.binding.searchInput.getText().toString());
        // No link: a toast, and the parse never starts.
        assertEquals(main.getString(R.string.no_link), AppDriver.search(main, ""));
        // Text without a scheme counts as no link, just as empty text does.
        assertEquals(main.getString(R.string.no_link), AppDriver.search(main, "see xhslink.com/a/v1"));
        // With no link, the loading dialog is never created and parseState stays at -1.
        assertNull(home.loadingDialog);
        assertEquals(-1, (int) home.viewModel.parseState.getValue());

        String share = "see http://xhslink.com/a/v1";
        // A share text with a matching link on the clipboard is copied into the field when the app
        // is launched again.
        clipboard.setPrimaryClip(ClipData.newPlainText("", share));
        home = AppDriver.page(AppDriver.launch(), HomeFragment.class);
        assertEquals(share, home.binding.searchInput.getText().toString());
        // Tapping the title clears the search field.
        home.binding.titleText.performClick();
        assertEquals("", home.binding.searchInput.getText().toString());
    }
}
