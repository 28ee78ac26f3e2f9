/*
 * Inflates the main layout and binds its ConstraintLayout root to a FrameLayout, two ImageViews, a
 * TabLayout and a ViewPager. The two inflate overloads both end in bind, which looks the children
 * up in a fixed order. It builds the binding only when every one is found, and otherwise reports
 * the first missing id. Callers keep the returned instance and work with its final fields, which
 * never change after construction.
 */
package com.obvilix.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvilix.downloader.R;

/**
 * 主界面视图绑定类。
 */
public final class ActivityMainBinding implements ViewBinding {

    // rootView 是整个布局的根视图，也就是最外层的 ConstraintLayout。
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ImageView menuImage;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView,
                               @NonNull FrameLayout frameLayout,
                               @NonNull ImageView imageView,
                               @NonNull TabLayout tabLayout,
                               @NonNull ViewPager viewPager,
                               @NonNull ImageView menuImage) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.menuImage = menuImage;
    }

    // getRoot 方法是接口 ViewBinding 要求必须实现的方法，
    // 作用是返回整个布局的根视图。
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates detached and without a parent, so the root's layout_
        // attributes are not applied until the caller places the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // false keeps the returned view as the ConstraintLayout root; with true the inflater would
        // return parent, and bind's cast would then fail. The manual addView below performs the
        // attach instead.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; a missing one throws, as generated bindings do.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The labelled block lets every failed lookup leave through one exit, with id still set to
        // the id that failed. For example, a layout without a viewPager id passes frameLayout,
        // imageView and tabLayout, then breaks with id equal to R.id.viewPager.
        int id;
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
            if (frameLayout == null) break missingId;
            id = R.id.imageView;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) break missingId;
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
            if (tabLayout == null) break missingId;
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) break missingId;
            id = R.id.menuImage;
            ImageView menuImage = (ImageView) rootView.findViewById(id);
            if (menuImage == null) break missingId;
            // The root is cast to ConstraintLayout, so binding a view of any other type throws
            // ClassCastException after all five lookups succeed.
            return new ActivityMainBinding((ConstraintLayout) rootView, frameLayout, imageView,
                    tabLayout, viewPager, menuImage);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
