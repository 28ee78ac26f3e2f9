package com.daltelio.downloader.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obvilix.downloader.databinding.FragmentWebBinding;

/**
 * A hidden web page: a parser thread waits on lock until the page loads a URL starting with
 * targetUrl.
 */
public class WebFragment extends Fragment {

    public final Object lock = new Object();
    public FragmentWebBinding binding;
    public boolean urlMatched;

    /**
     * The URL prefix a parser waits for.
     */
    public String targetUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebBinding.inflate(inflater, container, false);
        // The client checks every URL the page loads.
        binding.webView.setWebViewClient(new WebFragmentClient(this));
        return binding.getRoot();
    }

    static boolean matchesUrl(WebFragment fragment, String url) {
        return !TextUtils.isEmpty(fragment.targetUrl) && url.startsWith(fragment.targetUrl);
    }

    /**
     * Wakes the threads waiting on lock.
     */
    static void onUrlMatched(WebFragment fragment) {
        fragment.binding.webView.post(new WebFragmentTask(fragment, 0));
    }
}
