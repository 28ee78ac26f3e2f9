/*
 * Inflates the download screen layout and binds its LinearLayout root to an AdView, a TextView, a
 * RelativeLayout and an XRecyclerView. The root is exposed both as the public rootView field and
 * through getRoot. Both inflate overloads end in bind, which resolves the four children in order
 * and throws at the first one missing, so a returned binding never holds a null field.
 */
package com.obvilix.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obvilix.downloader.R;

public final class FragmentDownloadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * XRecyclerView comes from an external library; bind casts the view found by R.id.recyclerView
     * to it.
     */
    @NonNull
    public final XRecyclerView recyclerView;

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

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // With false the inflater returns the LinearLayout root rather than parent, which keeps
        // bind's cast valid; the addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_download, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; a missing one throws, as generated bindings do.
     */
    @NonNull
    public static FragmentDownloadBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id still set to its id. For example, if contentLayout is
        // missing, adView and emptyText have already been found, the error names contentLayout,
        // and recyclerView is never looked up.
        int id;
        missingId: {
            id = R.id.adView;
            AdView adView = (AdView) rootView.findViewById(id);
            if (adView == null) break missingId;
            id = R.id.emptyText;
            TextView emptyText = (TextView) rootView.findViewById(id);
            if (emptyText == null) break missingId;
            id = R.id.contentLayout;
            RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id);
            if (contentLayout == null) break missingId;
            id = R.id.recyclerView;
            XRecyclerView recyclerView = (XRecyclerView) rootView.findViewById(id);
            if (recyclerView == null) break missingId;
            // All four children are present here; a root that is not a LinearLayout throws
            // ClassCastException.
            return new FragmentDownloadBinding((LinearLayout) rootView, adView, emptyText,
                    contentLayout, recyclerView);
        }
        // getResourceName turns the failing id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
