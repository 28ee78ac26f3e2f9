/*
 * Opens MainActivity, follows its menu into SettingActivity and clicks each settings row, checking
 * the intent each click sends and that each back image finishes its own screen. A second test
 * checks the notes-app icon on the main screen: while the package manager knows no launcher for
 * that package the icon opens the store page, and once one is registered it opens that activity.
 * The last test checks that TracedComponentFactory returns the object made by the wrapped Firebase
 * component's factory.
 */
package com.daltelio.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.firebase.components.Component;
import com.obvilix.downloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tracing.TracedComponentFactory;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void menuOpensSettingsWhoseRowsOpenTheirScreens() {
        MainActivity main = AppDriver.launch();
        main.binding.menuImage.performClick();
        SettingActivity settings = AppDriver.follow(main, SettingActivity.class);

        settings.binding.firstOption.performClick();
        // Each getNextStartedActivity call takes one recorded intent off the queue, so each row's
        // intent is read right after its click.
        Intent developer = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=SampleAppMaker", developer.getDataString());

        settings.binding.secondOption.performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(settings.getString(R.string.share_title),
                chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.obvilix.downloader",
                share.getStringExtra(Intent.EXTRA_TEXT));

        settings.binding.thirdOption.performClick();
        // The third row opens an activity inside the app, so the test follows it instead of only
        // reading the intent.
        HelpActivity help = AppDriver.follow(settings, HelpActivity.class);
        help.binding.imageView.performClick();
        // The help screen's back image finishes only that screen; settings stays open until its
        // own image is clicked.
        assertTrue(help.isFinishing());
        settings.binding.imageView.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void noteAppIconOpensTheAppOrElseItsStorePage() throws Exception {
        MainActivity main = AppDriver.launch();
        main.binding.imageView.performClick();
        // Robolectric's package manager knows no activity of that package yet, so the click falls
        // back to the store page.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.xingin.xhs", store.getDataString());

        ComponentName launcher = new ComponentName("com.xingin.xhs", "com.xingin.xhs.IndexActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering the activity with a MAIN/LAUNCHER filter makes a launch intent for the
        // package resolvable, so the second click opens it directly.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        main.binding.imageView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(launcher, opened.getComponent());
        assertEquals(Intent.ACTION_MAIN, opened.getAction());
    }

    @Test
    public void tracedFactoryReturnsWhatTheComponentsFactoryMakes() {
        Object made = new Object();
        Component<Object> component = Component.builder(Object.class).factory(c -> made).build();
        // create gets null for its container; the factory here ignores its argument, so null is
        // enough.
        assertSame(made, new TracedComponentFactory("test", component).create(null));
    }
}
