package com.obvilix.downloader.databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.daltelio.downloader.ui.widget.ClearEditText;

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

    /**
     * Title text reference; its content is set by callers.
     */
    @NonNull
    public final TextView titleText;

    // searchInput 对应搜索输入框。
    @NonNull
    public final ClearEditText searchInput;

    /**
     * Button that sits next to searchInput; the binding holds the reference only.
     */
    @NonNull
    public final ImageButton searchButton;

    /**
     * Inner frame that hosts page content, separate from the outer rootView.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Six views are stored unchanged; two are FrameLayouts, so argument order must not be swapped.
     */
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
}
