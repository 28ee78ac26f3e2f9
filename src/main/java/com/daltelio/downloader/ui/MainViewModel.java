package com.daltelio.downloader.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Starts false, so observers see no saved download until one is saved.
 */
public class MainViewModel extends ViewModel {
    public MutableLiveData<Boolean> downloadSaved = new MutableLiveData<>(false);
}
