/*
 * Starts the app through AppDriver and prints the titles of the main screen's tabs. When a share
 * text is given, it also searches for it, waits for the Downloads list to fill, and prints the
 * current tab and each downloaded row.
 */
package com.daltelio.downloader;

import com.daltelio.downloader.data.database.LocalVideoInfo;
import com.daltelio.downloader.ui.DownloadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The README's start command: runs the app from its launcher in Robolectric and prints the screen.
 * Settings (-D): notes = a notes folder for the parse-page stand-in, share = a share text to search.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        String notes = System.getProperty("notes");
        String share = System.getProperty("share");
        // Without -Dnotes no local server is started.
        if (notes != null) {
            AppDriver.server(new File(notes));
        }
        MainActivity main = AppDriver.launch();
        StringBuilder screen = new StringBuilder("Main screen tabs:");
        for (int i = 0; i < main.binding.tabLayout.getTabCount(); i++) {
            screen.append(" [").append(main.binding.tabLayout.getTabAt(i).getText()).append(']');
        }
        System.out.println(screen);
        if (share != null) {
            System.out.println("Search: " + share);
            System.out.println("Toast: " + AppDriver.search(main, share));
            DownloadFragment downloads = AppDriver.page(main, DownloadFragment.class);
            // Waits for at least one row, with a 5000 ms limit; if the limit passes first, the
            // loop below prints no rows.
            AppDriver.pump(() -> downloads.adapter.getItemCount() > 0, 5000);
            // The title is looked up by the pager's index, so it shows the page the search ended
            // on.
            System.out.println("Current tab: " + main.binding.tabLayout.getTabAt(
                    main.binding.viewPager.getCurrentItem()).getText());
            for (LocalVideoInfo info : downloads.adapter.data) {
                System.out.println("Downloads row: " + info.videoName + " (" + info.type + ", "
                        + info.videos.size() + " file(s))");
            }
        }
    }
}
