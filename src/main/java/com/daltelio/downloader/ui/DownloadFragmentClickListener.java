package com.daltelio.downloader.ui;

import android.view.View;

import com.daltelio.downloader.MainActivity;

/**
 * Kind 0: the downloads list's empty text leads to the Home tab (host DownloadFragment);
 * any other kind closes the player (host PlayActivity).
 */
public final class DownloadFragmentClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public DownloadFragmentClickListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DownloadFragment fragment = (DownloadFragment) host;
                // Index 1 selects page 0, the Home tab.
                new MainPageSwitcher((MainActivity) fragment.getActivity(), 1).run();
                break;
            }
            default:
                ((PlayActivity) host).finish();
        }
    }
}
