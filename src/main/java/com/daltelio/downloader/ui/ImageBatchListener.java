/*
 * Routes each end-state callback of a batch image download to HomeViewModel.onTaskUpdate, so a
 * task that ends in any of these states counts toward batch progress. Only completed reports
 * success; error, paused and warn count the task as finished without it.
 */
package com.daltelio.downloader.ui;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

class ImageBatchListener extends FileDownloadSampleListener {

    public final HomeViewModel model;

    @Override
    public final void completed(final BaseDownloadTask task) {
        HomeViewModel.onTaskUpdate(this.model, task, true);
    }

    @Override
    public final void error(final BaseDownloadTask task, final Throwable e) {
        HomeViewModel.onTaskUpdate(this.model, task, false);
    }

    @Override
    public final void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
        HomeViewModel.onTaskUpdate(this.model, task, false);
    }

    @Override
    public final void warn(final BaseDownloadTask task) {
        HomeViewModel.onTaskUpdate(this.model, task, false);
    }

    public ImageBatchListener(final HomeViewModel model) {
        this.model = model;
    }
}
