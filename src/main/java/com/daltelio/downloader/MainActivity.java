/*
 * Sets up the main screen: the layout comes from its view binding, the pager gets two fragments
 * with their tab titles through a static adapter, and the tab bar follows the pager. The two
 * header icons open other screens, and then the ad consent flow starts. Fragments and titles are
 * paired by index, so both arrays must keep the same order.
 */
package com.daltelio.downloader;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltelio.downloader.helper.GoogleMobileAdsConsentManager;
import com.daltelio.downloader.ui.CustomFragmentPagerAdapter;
import com.daltelio.downloader.ui.DownloadFragment;
import com.daltelio.downloader.ui.HomeFragment;
import com.obvilix.downloader.R;
import com.obvilix.downloader.databinding.ActivityMainBinding;

/**
 * Main screen: a pager with the home page (0) and the downloads list (1) under a tab bar.
 */
public class MainActivity extends AppCompatActivity {

    public ActivityMainBinding binding;
    /**
     * Kept in a field so the manager lives as long as the activity, past onCreate.
     */
    public GoogleMobileAdsConsentManager consentManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The page order is the one MainPageSwitcher relies on: 0 home, 1 downloads.
        binding.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),
                new Fragment[]{new HomeFragment(), new DownloadFragment()},
                new CharSequence[]{getString(R.string.tab_home), getString(R.string.tab_downloads)}));
        // The tab bar reads its titles from the adapter's getPageTitle, so this call must come
        // after setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // 0 opens the settings, 1 opens the note app (or its store page).
        binding.menuImage.setOnClickListener(new ActionClickListener(this, 0));
        binding.imageView.setOnClickListener(new ActionClickListener(this, 1));

        consentManager = new GoogleMobileAdsConsentManager(this);
        // The listener is given this activity so it can act on it once consent gathering reports
        // back.
        consentManager.gatherConsent(new ConsentReadyListener(this));
    }

    /**
     * A fixed set of pages, each with its tab title.
     */
    public static final class MainPagerAdapter extends CustomFragmentPagerAdapter {
        /**
         * Parallel to titles; getCount uses only this array's length, so a shorter titles array
         * would throw ArrayIndexOutOfBoundsException in getPageTitle.
         */
        public final Fragment[] fragments;
        public final CharSequence[] titles;

        public MainPagerAdapter(FragmentManager fragmentManager, Fragment[] fragments, CharSequence[] titles) {
            super(fragmentManager);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the same instance on every call; the pager passes positions from 0 to
            // getCount() - 1.
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
