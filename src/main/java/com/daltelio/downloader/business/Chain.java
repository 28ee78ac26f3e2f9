package com.daltelio.downloader.business;

import androidx.fragment.app.FragmentManager;

import com.daltelio.downloader.data.bean.video.NetVideoInfo;

/**
 * Tries the parsers in order; the first that succeeds wins and its result is kept.
 */
public final class Chain {
    public final Parser[] parsers;
    public NetVideoInfo result;

    public Chain(Parser[] parsers) {
        this.parsers = parsers;
    }

    public boolean process(String url, FragmentManager fm, int containerId) {
        for (Parser parser : parsers) {
            if (parser.parse(url, fm, containerId)) {
                result = parser.result;
                return true;
            }
        }
        return false;
    }
}
