package com.daltelio.downloader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstLaunchOpensMainWithTwoTabs() {
        MainActivity main = AppDriver.launch();
        assertEquals(2, main.binding.tabLayout.getTabCount());
        assertEquals("Home", main.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Downloads", main.binding.tabLayout.getTabAt(1).getText().toString());
    }
}
