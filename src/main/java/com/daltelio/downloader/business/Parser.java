package com.daltelio.downloader.business;

import androidx.fragment.app.FragmentManager;

import com.daltelio.downloader.data.bean.video.NetVideoInfo;

/**
 * One way to parse a share text; result holds what the last successful parse found.
 */
public abstract class Parser {
    public NetVideoInfo result;

    public abstract boolean parse(String shareText, FragmentManager fm, int containerId);
}
