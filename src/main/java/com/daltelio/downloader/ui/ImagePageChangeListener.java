/*
 * Keeps PlayImageActivity's page counter in step with the ViewPager by storing the selected page
 * and rewriting the counter text each time a page is selected.
 */
package com.daltelio.downloader.ui;

import androidx.viewpager.widget.ViewPager;

class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final PlayImageActivity activity;

    @Override
    public final void onPageSelected(final int position) {
        // ViewPager positions start at 0 but the counter starts at 1, so position 0 of 5 pages
        // shows 1 / 5.
        this.activity.currentPage = position + 1;
        this.activity.binding.textView.setText(new StringBuilder().append(this.activity.currentPage).append(" / ").append(this.activity.pageCount).toString());
        if (this.activity.currentPage == this.activity.pageCount) {

        }
    }

    public ImagePageChangeListener(final PlayImageActivity activity) {
        this.activity = activity;
    }
}
