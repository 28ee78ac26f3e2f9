/*
 * Moves the main activity's ViewPager to a page chosen by index. Index 0 selects page 1 and every
 * other index selects page 0.
 */
package com.daltelio.downloader.ui;

import androidx.viewpager.widget.ViewPager;

import com.daltelio.downloader.MainActivity;
import com.obvilix.downloader.databinding.ActivityMainBinding;

/**
 * 切换主页 ViewPager 的当前页面
 */
public final class MainPageSwitcher implements Runnable {
    public final MainActivity activity;
    public final int index;

    public MainPageSwitcher(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (index) {
            case 0: {
                // The binding or pager may not be set yet; in that case nothing changes and no
                // error is raised.
                ActivityMainBinding binding = activity.binding;
                if (binding != null) {
                    ViewPager viewPager = binding.viewPager;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(1);
                    }
                }
                break;
            }
            default: {
                // Any index other than 0, negatives included, lands here and shows the first page.
                ActivityMainBinding binding = activity.binding;
                if (binding != null) {
                    ViewPager viewPager = binding.viewPager;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(0);
                    }
                }
            }
        }
    }
}
