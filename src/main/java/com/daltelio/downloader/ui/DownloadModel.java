/*
 * Holds the download screen's state as LiveData and loads pages of stored items on the shared I/O
 * executor. The DAO comes from the AppDatabase singleton once, when the model is built, and
 * LoadPageTask gets this model, the page and mode 2.
 */
package com.daltelio.downloader.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daltelio.downloader.application.AppExecutors;
import com.daltelio.downloader.data.database.AppDatabase;
import com.daltelio.downloader.data.database.LocalVideoInfo;
import com.daltelio.downloader.data.database.LocalVideoInfoDao;

import java.util.List;

public class DownloadModel extends ViewModel {

    public final MutableLiveData<List<LocalVideoInfo>> videoList;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> downloadStatus;
    public final MutableLiveData<Boolean> saveResult;
    public LocalVideoInfoDao videoDao;

    public DownloadModel() {
        videoList = new MutableLiveData<>();
        // isLoading starts false, while saveResult and downloadStatus start holding null, so their
        // observers must accept null.
        isLoading = new MutableLiveData<>(false);
        saveResult = new MutableLiveData<>(null);
        downloadStatus = new MutableLiveData<>(null);

        videoDao = AppDatabase.getInstance().getLocalVideoInfoDao();
    }



    public void loadPage(int page) {
        // loads the given page in the background
        AppExecutors.instance.ioExecutor.execute(new LoadPageTask(this, page, 2));
    }
}
