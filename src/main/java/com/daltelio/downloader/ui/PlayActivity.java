/*
 * Plays the local video file whose path arrives in the key_url extra, using ExoPlayer, under a
 * banner ad whose pause, resume and destroy follow the activity's lifecycle. The player is built
 * by startPlayer. On API levels above M, onStart calls it. At M or below, onResume calls it, and
 * onResume also calls it whenever no player exists yet. onDestroy releases the player.
 */
package com.daltelio.downloader.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.common.collect.ImmutableList;
import com.daltelio.downloader.application.BasicApp;
import com.obvilix.downloader.R;
import com.obvilix.downloader.databinding.ActivityPlayBinding;

import java.io.File;

public class PlayActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;

    public ActivityPlayBinding binding;
    public SimpleExoPlayer player;

    public String url = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.colorPrimaryDark));
        }

        // The extra must hold a file path, because startPlayer builds a File from it and new File
        // throws on null.
        url = getIntent().getStringExtra("key_url");

        binding.imageView.setOnClickListener(new DownloadFragmentClickListener(this, 1));

        // Only SDK initialization depends on the app's adsEnabled flag; the banner request below
        // is sent either way.
        if(((BasicApp)getApplication()).adsEnabled) MobileAds.initialize(this, null);

        if (binding != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            binding.adView.loadAd(adRequest);
        }
    }

    @Override
    public final void onDestroy() {
        if(binding != null) binding.adView.destroy();
        if(player != null) player.release();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if(binding != null) binding.adView.pause();

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (binding != null) {
            binding.adView.resume();
        }

        // Above M, onStart has already built the player, so this branch only runs when none
        // exists. At M or below, the player is rebuilt on every resume.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            startPlayer(url);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // onStart runs again after each stop; startPlayer releases the previous player first.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            startPlayer(url);
        }
    }

    public final void startPlayer(String path) {
        // Any existing player is released before it is replaced, so its decoders and threads go.
        if (player != null) player.release();
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);

        Uri uri = Uri.fromFile(new File(path));
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
        player.setMediaItems(ImmutableList.of(mediaItem));

        // playWhenReady is set before prepare, so playback begins as soon as preparation finishes.
        player.setPlayWhenReady(true);
        player.prepare();
        player.addListener(new Player.Listener() {
            @Override
            public final void onPlaybackStateChanged(int state) {
                if(state == Player.STATE_ENDED) {
                }
            }
        });
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

}
