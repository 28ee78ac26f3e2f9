/*
 * Sets a LiveData value from any thread, using `setValue` on the main thread and `postValue`
 * elsewhere, which delivers the value later on the main thread; a null LiveData is skipped.
 */
package com.daltelio.downloader.helper;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public class LiveDataHelper {
    public static <T> void setLiveDataValue(MutableLiveData<T> liveData, T value) {
        if (liveData == null) {
            return;
        }

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }
}
