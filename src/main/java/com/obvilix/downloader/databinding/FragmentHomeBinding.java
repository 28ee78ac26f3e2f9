/*
 * Inflates the home screen layout and binds its FrameLayout root to an AdView, a TextView, a
 * ClearEditText, an ImageButton and a second FrameLayout. Both inflate overloads end in bind,
 * which checks five ids in a fixed order. bind builds the binding only when all of them resolve
 * and otherwise throws naming the first absent one. Every field is final and is assigned once in
 * the constructor.
 */
package com.obvilix.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.daltelio.downloader.ui.widget.ClearEditText;
import com.obvilix.downloader.R;

/**
 * 首页视图绑定。
 */
public final class FragmentHomeBinding implements ViewBinding {

    // rootView 表示整个首页布局的最外层根视图，是一个 FrameLayout。
    @NonNull
    public final FrameLayout rootView;

    // adView 用来显示广告条。
    @NonNull
    public final AdView adView;

    @NonNull
    public final TextView titleText;

    // searchInput 对应搜索输入框。
    @NonNull
    public final ClearEditText searchInput;

    @NonNull
    public final ImageButton searchButton;

    /**
     * A FrameLayout nested inside the FrameLayout root; bind finds it under R.id.contentFrame.
     */
    @NonNull
    public final FrameLayout contentFrame;

    public FragmentHomeBinding(@NonNull FrameLayout rootView,
                               @NonNull AdView adView,
                               @NonNull TextView titleText,
                               @NonNull ClearEditText searchInput,
                               @NonNull ImageButton searchButton,
                               @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.adView = adView;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.contentFrame = contentFrame;
    }

    // 返回这个布局的根视图。ViewBinding 要求必须实现这个方法。
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the caller has to place the root before the
        // layout_ attributes on it take effect.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // false keeps the return value as the FrameLayout root; passing true would return parent
        // and break bind's cast.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; a missing one throws, as generated bindings do.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The order is adView, titleText, searchInput, searchButton, contentFrame, and id holds
        // whichever was checked last. For example, a layout without searchButton fails on the
        // fourth lookup, and the message names searchButton.
        int id;
        missingId: {
            id = R.id.adView;
            AdView adView = (AdView) rootView.findViewById(id);
            if (adView == null) break missingId;
            id = R.id.titleText;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) break missingId;
            id = R.id.searchInput;
            ClearEditText searchInput = (ClearEditText) rootView.findViewById(id);
            if (searchInput == null) break missingId;
            id = R.id.searchButton;
            ImageButton searchButton = (ImageButton) rootView.findViewById(id);
            if (searchButton == null) break missingId;
            id = R.id.contentFrame;
            FrameLayout contentFrame = (FrameLayout) rootView.findViewById(id);
            if (contentFrame == null) break missingId;
            // Reached only after all five lookups succeed; the root cast throws ClassCastException
            // for a non-FrameLayout root.
            return new FragmentHomeBinding((FrameLayout) rootView, adView, titleText, searchInput,
                    searchButton, contentFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
