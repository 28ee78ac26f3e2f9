package com.daltelio.downloader.ui;

import com.daltelio.downloader.ui.widget.dialog.DownloadDialog;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Kind 1 (the only one used): the user cancelled the download dialog, so the downloads stop.
 */
public final class HomeDialogListener implements DownloadDialog.OnCancelListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeDialogListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
        FileDownloader.getImpl().pauseAll();
    }
}
