package com.daltelio.downloader.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tracks the page currently shown so the next primary-item change can hide it; null until the
 * first call to i.
 */
public abstract class CustomFragmentPagerAdapter extends PagerAdapter {
    public Fragment currentFragment;

    @Override
    @NonNull
    public Object e(@NonNull ViewGroup container, int position) {
        throw null;
    }

    @Override
    public void a(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        throw null;
    }

    @Override
    public void j(@NonNull ViewGroup container) {
        // The pager needs a real view id to host its pages, so a container without one fails fast
        // with IllegalStateException.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @SuppressWarnings({"ReferenceEquality", "unchecked"})
    @Override
    public void i(@NonNull Object object) {
        Fragment fragment = (Fragment) object;
       
            // Reference comparison: the visibility calls below fire only when a different fragment
            // becomes primary, so repeated calls for the same page do nothing.
            if (fragment != currentFragment) {

                // 之前的 fragment 设为不可见
                if (currentFragment != null) {
                    currentFragment.p0(false);

                    currentFragment.s0(false);
                }

                // 当前 fragment 设为可见
                fragment.p0(true);

                fragment.s0(true);

                // Set last, so a failure while switching leaves the old fragment recorded as
                // current.
                currentFragment = fragment;
            }
   
    }

    @Override
    public void b() {
    }

    @Override
    public boolean f(@NonNull View view, @NonNull Object object) {
        // A page object belongs to a view only when that fragment's own view field is that exact
        // view instance.
        return ((Fragment) object).V == view;
    }

    @Override
    @Nullable
    public Parcelable h() {
       
        return null;
    }

    @Override
    public void g(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    
    }

    @Retention(RetentionPolicy.SOURCE)
   
    public @interface Behavior {}
}
