package com.daltelio.downloader.ui.widget.dialog.sweet;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

/**
 * Holds the colour of a dialog's spinner; update() applies it.
 */
public class ProgressHelper {
    public final ProgressBar progressBar;
    public int barColor;

    public ProgressHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void update() {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(barColor));
    }
}
