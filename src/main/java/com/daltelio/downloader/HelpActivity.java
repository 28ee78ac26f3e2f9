package com.daltelio.downloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.obvilix.downloader.databinding.ActivityHelpBinding;

/**
 * Help screen; its back icon closes it.
 */
public class HelpActivity extends AppCompatActivity {

    public ActivityHelpBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Any kind of 2 or more closes the help screen.
        binding.imageView.setOnClickListener(new ActionClickListener(this, 2));

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }
}
