package com.obvilix.downloader.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binding for the download list screen; the root is public as well as returned by getRoot.
 */
public final class FragmentDownloadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AdView adView;

    /**
     * Text shown when the list is empty; its visibility is controlled by callers, not here.
     */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final XRecyclerView recyclerView;

    /**
     * All five views are stored unchanged in the order passed.
     */
    public FragmentDownloadBinding(@NonNull LinearLayout rootView,
                                   @NonNull AdView adView,
                                   @NonNull TextView emptyText,
                                   @NonNull RelativeLayout contentLayout,
                                   @NonNull XRecyclerView recyclerView) {
        this.rootView = rootView;
        this.adView = adView;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
