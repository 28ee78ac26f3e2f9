/*
 * Runs the given parsers as one Chain over a single URL and publishes the outcome to the home view
 * model. The chain's process call also receives the fragment manager and a container id.
 * parseState becomes 1 when process returns true and 2 when it returns false. Only on success is
 * chain.result posted to videoInfo.
 */
package com.daltelio.downloader.ui;

import androidx.fragment.app.FragmentManager;

import com.daltelio.downloader.business.Chain;
import com.daltelio.downloader.business.Parser;
import com.daltelio.downloader.data.bean.video.NetVideoInfo;
import com.daltelio.downloader.helper.LiveDataHelper;
import com.obvilix.downloader.R;

/**
 * 视频解析任务
 */
public final class ChainParseTask implements Runnable {

    public final Parser[] parsers;
    public final HomeViewModel viewModel;
    public final String url;
    public final int containerId;
    public final FragmentManager fragmentManager;

    public ChainParseTask(
            HomeViewModel viewModel, Parser[] parsers,
            String url, FragmentManager fragmentManager) {
        this.viewModel = viewModel;
        this.parsers = parsers;
        this.url = url;
        this.fragmentManager = fragmentManager;
        // The container is always the parse result view id; callers cannot choose another one.
        containerId = R.id.parse_result_Fragment;
    }

    @Override
    public final void run() {
        Chain chain = new Chain(parsers);
        boolean success = chain.process(url, fragmentManager, containerId);

        // The state is set before any result is posted, and a failure writes only the state and
        // never touches videoInfo.
        LiveDataHelper.setLiveDataValue(
                viewModel.parseState, success ? 1 : 2);
        if (success) {
            NetVideoInfo result = chain.result;
            this.viewModel.videoInfo.postValue(result);
        }
    }
}
