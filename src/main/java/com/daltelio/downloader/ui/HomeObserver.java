/*
 * Reacts to changes in one observed value, and kind decides how the data is cast and handled. Kind
 * 0 is an Integer parse state that drives a loading dialog, 1 a parsed NetVideoInfo that starts
 * downloads, 2 a Boolean that shows the download dialog, 3 a Float progress, and any other kind a
 * Boolean download outcome. The fragment holds the shared state: the loading and download dialogs,
 * view models, interstitial ad and ad counters. The dialogs are created lazily here and reused on
 * later changes.
 */
package com.daltelio.downloader.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.daltelio.downloader.data.bean.video.BaseVideoInfo;
import com.daltelio.downloader.data.bean.video.NetVideoInfo;
import com.daltelio.downloader.helper.LiveDataHelper;
import com.daltelio.downloader.ui.widget.dialog.DownloadDialog;
import com.daltelio.downloader.ui.widget.dialog.sweet.ProgressHelper;
import com.daltelio.downloader.ui.widget.dialog.sweet.SweetAlertDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.obvilix.downloader.R;

import java.io.File;
import java.util.ArrayList;

// HomeFragment 中各 LiveData 的观察者，按 kind 区分处理
public final class HomeObserver implements Observer {
    public final HomeFragment fragment;
    /**
     * Selects the branch in onChanged; any value other than 0 to 3 falls through to the download
     * outcome branch.
     */
    public final int kind;

    public HomeObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object data) {

        // Each branch casts data to its own type, so an observer given the wrong kind for its
        // LiveData throws ClassCastException on the first change.
        switch (kind) {
            case 0: {
                // 解析状态：0 开始，1 成功，2 失败
                Integer state = (Integer) data;
                // The loading dialog is built only once, then kept on the fragment, so later
                // parses reuse it with the same colour, title and non-cancelable setting.
                if (state.intValue() == 0) {
                    if (fragment.loadingDialog == null) {
                        fragment.loadingDialog = new SweetAlertDialog(fragment.requireContext());
                        ProgressHelper helper = fragment.loadingDialog.progressHelper;
                        helper.barColor = Color.parseColor("#FF2D4D");
                        helper.update();
                        fragment.loadingDialog.setTitleText(fragment.getString(R.string.parsing), Color.parseColor("#FF2D4D"));
                        fragment.loadingDialog.setCancelable(false);
                    }
                    fragment.loadingDialog.show();
                }
                // For states 1 and 2 a null dialog means state 0 was never handled here, so there
                // is nothing to dismiss.
                if (state.intValue() == 1) {
                    Dialog loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                if (state.intValue() == 2) {
                    // Failure shows a short toast before the dialog is dismissed; success
                    // dismisses silently.
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.parse_failed), Toast.LENGTH_SHORT).show();
                    Dialog loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                break;
            }
            case 1: {
                NetVideoInfo info = (NetVideoInfo) data;
                // A null value skips everything in this branch, including the interstitial check
                // at the end.
                if (info != null) {
                    // type is compared ignoring case. A type that is neither video nor images
                    // starts no download but still reaches the interstitial check.
                    if ("video".equalsIgnoreCase(info.type)) {
                        HomeViewModel viewModel = fragment.viewModel;
                        // Only the first item is downloaded for a video; an empty list starts
                        // nothing, as for images.
                        if (info.items != null && info.items.size() != 0) {
                            StringBuilder builder;
                            String joiner;
                            // The name is the optional prefix, an underscore and the current
                            // millis: prefix clip at 123456 gives clip_123456; an empty or null
                            // prefix gives just 123456.
                            if (TextUtils.isEmpty(viewModel.namePrefix)) {
                                builder = new StringBuilder();
                                joiner = "";
                            } else {
                                builder = new StringBuilder();
                                builder.append(viewModel.namePrefix);
                                joiner = "_";
                            }
                            String fileName = builder.append(joiner).append(System.currentTimeMillis()).toString();
                            String url = info.items.get(0).videoNetUrl;
                            String rootPath = FileDownloadUtils.getDefaultSaveRootPath();
                            String separator = File.separator;
                            // For that name the file goes to the FileDownloader root, then
                            // tempVideo, then clip_123456.mp4, joined with the platform separator.
                            String path = rootPath + separator + "tempVideo" + separator + fileName + ".mp4";
                            // The downloading flag is raised before the task is built and started.
                            LiveDataHelper.setLiveDataValue(viewModel.downloading, Boolean.TRUE);
                            BaseDownloadTask task = FileDownloader.getImpl().create(url);
                            task.setPath(path);
                            // FileDownloader limits progress callbacks to 300 for the whole
                            // download and updates speed at most every 400 ms.
                            task.setCallbackProgressTimes(300);
                            task.setMinIntervalUpdateSpeed(400);
                            // The info, path and file name are stored under keys -999, -1000 and
                            // -1001, so code holding only the task can read them back.
                            task.setTag(-999, info);
                            task.setTag(-1000, path);
                            task.setTag(-1001, fileName);
                            task.setListener(new VideoDownloadListener(viewModel, path));
                            // The task is kept on the view model, replacing whatever task was
                            // stored there before.
                            viewModel.downloadTask = task;
                            task.start();
                        }
                    }
                    if ("images".equalsIgnoreCase(info.type)) {
                        HomeViewModel viewModel = fragment.viewModel;
                        ArrayList items = info.items;
                        if (items != null && items.size() != 0) {
                            // The counters are reset before the queue starts, so completion is
                            // tracked from 0 toward the number of items in this batch.
                            viewModel.completedCount.set(0L);
                            viewModel.totalCount = info.items.size();
                            LiveDataHelper.setLiveDataValue(viewModel.downloading, Boolean.TRUE);
                            FileDownloadQueueSet queueSet = new FileDownloadQueueSet(new ImageBatchListener(viewModel));
                            ArrayList list = new ArrayList<>();
                            for (int i = 0; i < info.items.size(); i++) {
                                BaseVideoInfo item = info.items.get(i);
                                // Each name is the optional prefix, the millis read for this item
                                // and the index: with prefix pic and millis 123456 the third item
                                // is pic_123456_2. Millis may differ between items, and the index
                                // keeps names apart when they do not.
                                StringBuilder builder = new StringBuilder();
                                StringBuilder prefixBuilder;
                                if (TextUtils.isEmpty(viewModel.namePrefix)) {
                                    prefixBuilder = new StringBuilder().append("");
                                } else {
                                    prefixBuilder = new StringBuilder();
                                    prefixBuilder.append(viewModel.namePrefix);
                                    prefixBuilder.append("_");
                                }
                                String fileName = builder.append(prefixBuilder.append(System.currentTimeMillis()).toString())
                                        .append("_").append(i).toString();
                                String rootPath = FileDownloadUtils.getDefaultSaveRootPath();
                                String separator = File.separator;
                                String path = rootPath + separator + "tempImages" + separator + fileName + ".jpeg";
                                FileDownloader downloader = FileDownloader.getImpl();
                                String url = item.videoNetUrl;
                                BaseDownloadTask task = downloader.create(url);
                                task.setPath(path);
                                // The whole NetVideoInfo becomes the task's untyped tag, while the
                                // single item and its path go under keys -1002 and -1000.
                                task.setTag(info);
                                task.setTag(-1002, item);
                                task.setTag(-1000, path);
                                list.add(task);
                            }
                            // The batch gets no per-task progress callbacks, and each task is
                            // retried up to three times after a failure.
                            queueSet.disableCallbackProgressTimes();
                            queueSet.setAutoRetryTimes(3);
                            // The tasks run one after another, in list order, once the queue set
                            // is started.
                            queueSet.downloadSequentially(list);
                            queueSet.start();
                        }
                    }
                    // showInterstitialAd is called only while the fragment holds no
                    // interstitialAd, once per non-null parse result.
                    if (fragment.interstitialAd == null) {
                        fragment.showInterstitialAd();
                    }
                }
                break;
            }
            case 2: {
                Boolean show = (Boolean) data;
                // Only true acts; false leaves any dialog that is already open as it is.
                if (show) {
                    // The dialog and its listener are created once, and each show resets the
                    // progress bar to 0.
                    if (fragment.downloadDialog == null) {
                        fragment.downloadDialog = new DownloadDialog();
                        fragment.downloadDialog.listener = new HomeDialogListener(fragment, 1);
                    }
                    fragment.downloadDialog.setProgress(0);
                    DownloadDialog downloadDialog = fragment.downloadDialog;
                    FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
                    // FragmentManager refuses transactions after state is saved, so the dialog is
                    // not shown at all in that case.
                    if (!manager.isStateSaved()) {
                        try {
                            String tag = downloadDialog.getClass().getSimpleName();
                            // The tag lookup stops a second copy from being added when the value
                            // turns true while the dialog is already attached.
                            if (manager.findFragmentByTag(tag) == null) {
                                downloadDialog.show(manager, tag);
                            }
                            // Runs pending transactions now so the dialog exists before its window is
                            // adjusted below.
                            manager.executePendingTransactions();
                            Dialog dialog = downloadDialog.getDialog();
                            if (dialog != null && dialog.getWindow() != null) {
                                // 与宿主 Activity 的系统栏显示保持一致
                                downloadDialog.getDialog().getWindow().getDecorView()
                                        .setSystemUiVisibility(downloadDialog.getActivity().getWindow().getDecorView()
                                        .getSystemUiVisibility());
                                downloadDialog.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 3: {
                // Progress is a fraction that is scaled and truncated, so 0.375 becomes 37. The
                // update is dropped if the dialog was never created.
                Float progress = (Float) data;
                DownloadDialog downloadDialog = fragment.downloadDialog;
                if (downloadDialog != null) {
                    downloadDialog.setProgress((int) (progress * 100.0F));
                }
                break;
            }
            default: {
                // true counts a download, marks it saved, fills the bar to 100, toasts success and
                // may show the ad. The dialog is dismissed for both outcomes.
                Boolean success = (Boolean) data;
                if (success) {
                    fragment.adShowCount++;
                    LiveDataHelper.setLiveDataValue(fragment.mainViewModel.downloadSaved, Boolean.TRUE);
                    DownloadDialog downloadDialog = fragment.downloadDialog;
                    if (downloadDialog != null) {
                        downloadDialog.setProgress(100);
                    }
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.download_success), Toast.LENGTH_LONG).show();
                    int due;
                    // Any count modulo 1 is 0, so due is 1 after every successful download.
                    if (fragment.adShowCount % 1 == 0) {
                        due = 1;
                    } else {
                        due = 0;
                    }
                    // adPending keeps an earned ad until both an interstitial and an activity are
                    // present, and it is cleared only after show is called.
                    if (!fragment.adPending && due != 0) {
                        fragment.adPending = true;
                    }
                    if ((due != 0 || fragment.adPending) && fragment.interstitialAd != null && fragment.getActivity() != null) {
                        fragment.interstitialAd.show(fragment.getActivity());
                        fragment.adPending = false;
                    }
                }
                // Only the dialog window is dismissed; the DownloadDialog object stays on the
                // fragment for reuse.
                DialogFragment dialogFragment = fragment.downloadDialog;
                if (dialogFragment != null) {
                    Dialog dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }
}
