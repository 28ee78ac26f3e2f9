package com.daltelio.downloader.ui;

import android.view.View;
import android.widget.Toast;

import com.daltelio.downloader.application.AppExecutors;
import com.daltelio.downloader.business.Parser;
import com.daltelio.downloader.business.parse.redbook.RedBookParser3;
import com.daltelio.downloader.helper.LiveDataHelper;
import com.daltelio.downloader.helper.UrlHelper;
import com.obvilix.downloader.R;

/**
 * Kind 0 (the only one used) is the search button: parse the link in the search field.
 */
public final class HomeFragmentClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeFragmentClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String text = fragment.binding.searchInput.getText().toString();
        // An empty field or a text without a link gives null.
        String url = UrlHelper.extractUrl(text);
        if (url == null) {
            Toast.makeText(fragment.requireContext(), R.string.no_link, Toast.LENGTH_SHORT).show();
            return;
        }
        HomeViewModel viewModel = fragment.viewModel;
        viewModel.url = url;
        // State 0 shows the parsing dialog; the task posts 1 or 2 when it ends.
        LiveDataHelper.setLiveDataValue(viewModel.parseState, 0);
        AppExecutors.instance.ioExecutor.execute(new ChainParseTask(viewModel,
                new Parser[]{new RedBookParser3()}, url, fragment.getParentFragmentManager()));
    }
}
