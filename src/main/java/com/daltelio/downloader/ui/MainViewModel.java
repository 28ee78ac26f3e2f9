package com.daltelio.downloader.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Starts inactive, so observers see false until something activates it.
 */
public class MainViewModel extends ViewModel {
    public MutableLiveData<Boolean> isActive = new MutableLiveData<>(false);
}
