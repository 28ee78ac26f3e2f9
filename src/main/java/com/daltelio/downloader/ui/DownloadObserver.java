package com.daltelio.downloader.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.daltelio.downloader.data.database.LocalVideoInfo;
import com.daltelio.downloader.ui.widget.dialog.sweet.SweetAlertDialog;
import com.obvilix.downloader.R;

import java.util.List;

// 下载列表与图片页的观察者，按 kind 区分处理；kind 0–3 的宿主是 DownloadFragment，4 是 PlayImageActivity
public final class DownloadObserver implements Observer {
    public final Object host;
    public final int kind;

    public DownloadObserver(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object data) {

        switch (kind) {
            case 0: {
                // One page of records: page 1 replaces the list, later pages append to it.
                DownloadFragment fragment = (DownloadFragment) host;
                List<LocalVideoInfo> list = (List<LocalVideoInfo>) data;
                if (fragment.page <= 1) {
                    fragment.adapter.setData(list);
                } else {
                    fragment.adapter.addData(list);
                }
                fragment.binding.recyclerView.loadMoreComplete();
                // No records: the empty layout shows instead of the list.
                fragment.setLoadingState(fragment.adapter.getItemCount() == 0);
                break;
            }
            case 1: {
                // A download was saved: reload from the first page.
                DownloadFragment fragment = (DownloadFragment) host;
                if (Boolean.TRUE.equals(data)) {
                    fragment.page = 1;
                    fragment.model.loadPage(1);
                }
                break;
            }
            case 2: {
                // Saving to the gallery: a dialog the user cannot cancel while it runs.
                DownloadFragment fragment = (DownloadFragment) host;
                if (Boolean.TRUE.equals(data)) {
                    if (fragment.dialog == null) {
                        fragment.dialog = new SweetAlertDialog(fragment.requireContext());
                        fragment.dialog.setCancelable(false);
                    }
                    fragment.dialog.show();
                } else if (fragment.dialog != null && fragment.dialog.isShowing()) {
                    fragment.dialog.dismiss();
                }
                break;
            }
            case 3: {
                // The save result; null means no save has ended yet.
                DownloadFragment fragment = (DownloadFragment) host;
                Boolean saved = (Boolean) data;
                if (saved != null) {
                    Toast.makeText(fragment.requireContext(),
                            saved ? R.string.save_success : R.string.save_failed, Toast.LENGTH_SHORT).show();
                    if (fragment.dialog != null) {
                        fragment.dialog.dismiss();
                    }
                }
                break;
            }
            default: {
                // The image viewer's save result; null means no save has ended yet.
                PlayImageActivity activity = (PlayImageActivity) host;
                Boolean saved = (Boolean) data;
                if (saved != null) {
                    Toast.makeText(activity,
                            saved ? R.string.save_success : R.string.save_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
