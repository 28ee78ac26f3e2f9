/*
 * Builds the settings screen from its view binding. It gives the close icon and each of the three
 * options a SettingClickListener with its own kind, then loads a banner ad.
 */
package com.daltelio.downloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.obvilix.downloader.databinding.ActivitySettingBinding;

/**
 * Settings screen: close, the developer's store page, share the app, help.
 */
public class SettingActivity extends AppCompatActivity {

    public ActivitySettingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The kinds are SettingClickListener's: 0 close, 1 developer page, 2 share, 3 help.
        binding.imageView.setOnClickListener(new SettingClickListener(this, 0));
        binding.firstOption.setOnClickListener(new SettingClickListener(this, 1));
        binding.secondOption.setOnClickListener(new SettingClickListener(this, 2));
        binding.thirdOption.setOnClickListener(new SettingClickListener(this, 3));

        // A new default request is built on each creation; loadAd starts fetching into the banner
        // from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }
}
