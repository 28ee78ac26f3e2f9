package com.daltelio.downloader.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tracks the page currently shown so the next primary-item change can hide it; null until the
 * first call to setPrimaryItem.
 */
public abstract class CustomFragmentPagerAdapter extends PagerAdapter {
    public Fragment currentFragment;
    public final FragmentManager fragmentManager;
    // Collects the attach/add/detach steps of one pager update; committed in finishUpdate.
    public FragmentTransaction currentTransaction;

    public CustomFragmentPagerAdapter(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * The fragment for a page; called only when the manager holds none under the page's tag.
     */
    @NonNull
    public abstract Fragment getItem(int position);

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // A fragment the manager kept under the page's tag (e.g. after a restart) is re-attached.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            currentTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            currentTransaction.add(container.getId(), fragment, tag);
        }
        // Only the primary page is visible; setPrimaryItem shows the current one.
        if (fragment != currentFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        currentTransaction.detach(fragment);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // The pager needs a real view id to host its pages, so a container without one fails fast
        // with IllegalStateException.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @SuppressWarnings({"ReferenceEquality", "unchecked"})
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
       
            // Reference comparison: the visibility calls below fire only when a different fragment
            // becomes primary, so repeated calls for the same page do nothing.
            if (fragment != currentFragment) {

                // 之前的 fragment 设为不可见
                if (currentFragment != null) {
                    currentFragment.setMenuVisibility(false);

                    currentFragment.setUserVisibleHint(false);
                }

                // 当前 fragment 设为可见
                fragment.setMenuVisibility(true);

                fragment.setUserVisibleHint(true);

                // Set last, so a failure while switching leaves the old fragment recorded as
                // current.
                currentFragment = fragment;
            }
   
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (currentTransaction != null) {
            // Cleared before the commit, so an update started while it runs begins a new one.
            FragmentTransaction transaction = currentTransaction;
            currentTransaction = null;
            transaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page object belongs to a view only when that fragment's own view field is that exact
        // view instance.
        return ((Fragment) object).getView() == view;
    }

    @Override
    @Nullable
    public Parcelable saveState() {
       
        return null;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    
    }

    @Retention(RetentionPolicy.SOURCE)
   
    public @interface Behavior {}
}
