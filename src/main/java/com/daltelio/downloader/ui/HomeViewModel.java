/*
 * Holds the home screen's parse and download state as LiveData, plus the list of blocked domains
 * used to reject URLs. Download listeners report into it. For a batch, onTaskUpdate counts
 * finished tasks against totalCount and turns the count into progress. Once every task has
 * reported, it hands the last task to DeleteVideoTask on the IO executor. completedCount and
 * totalCount are shared by those callbacks, so totalCount has to be set before a batch reports.
 */
package com.daltelio.downloader.ui;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daltelio.downloader.application.AppExecutors;
import com.daltelio.downloader.data.bean.video.BaseVideoInfo;
import com.daltelio.downloader.data.bean.video.NetVideoInfo;
import com.daltelio.downloader.data.database.AppDatabase;
import com.daltelio.downloader.data.database.LocalVideoInfoDao;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class HomeViewModel extends ViewModel {

    /**
     * Starts at -1 so observers can tell "no parse yet" apart from any state set later.
     */
    public final MutableLiveData<Integer> parseState = new MutableLiveData<>(-1);
    public final MutableLiveData<NetVideoInfo> videoInfo = new MutableLiveData<>();

    public final MutableLiveData<Boolean> downloading = new MutableLiveData<>(false);

    public final MutableLiveData<Float> progress = new MutableLiveData<>(0f);

    public final MutableLiveData<Boolean> downloadResult = new MutableLiveData<>(false);

    public BaseDownloadTask downloadTask;

    public String url = "";

    public String namePrefix = "";

    public ArrayList<String> blockedDomains = new ArrayList<>();

    public AtomicLong completedCount = new AtomicLong(0);

    public int totalCount = 0;

    public LocalVideoInfoDao videoInfoDao;

    public HomeViewModel() {
        videoInfoDao = AppDatabase.getInstance().getLocalVideoInfoDao();

        //注册拦截域名
        blockedDomains.add("xiaohongshu.com");
        blockedDomains.add("xhslink.com");
    }

    /**
     * Runs once for each batch task that reaches an end state; success only decides whether the
     * item gets a path. Example: with totalCount 4, the third call posts 3/4 = 0.75 and the fourth
     * posts 1.0 and schedules the follow-up. Because setValue is used, callers must be on the main
     * thread.
     */
    public static void onTaskUpdate(HomeViewModel model, BaseDownloadTask task, boolean isSuccess) {
        // Tag -1000 holds the saved file path as a String and tag -1002 holds the item the file
        // belongs to.
        String path = (String) task.getTag(-1000);
        File file = new File(path);
        BaseVideoInfo videoInfo = (BaseVideoInfo) task.getTag(-1002);
        // The path is recorded only when the download succeeded and the file is actually on disk.
        if (videoInfo != null && file.exists() && isSuccess) {
            videoInfo.path = path;
        }

        model.completedCount.incrementAndGet();
        long completed = model.completedCount.get();
        float fraction = 1.0f * completed / (model.totalCount);
        model.progress.setValue(fraction);
        //全部任务结束后执行
        if(completed == model.totalCount) {
            AppExecutors.instance.ioExecutor.execute(new DeleteVideoTask(model, task, 1));
        }
    }

    /**
     * url 是否包含拦截域名
     */
    public final boolean isBlockedUrl(String url) {
        // Matching is a case-insensitive substring test, so a domain anywhere in the url,
        // including its path or query, blocks it. An empty or null url is never blocked.
        if (!TextUtils.isEmpty(url)) {
            for (String domain : blockedDomains) {
                if (url.toLowerCase().contains(domain.toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }
}
