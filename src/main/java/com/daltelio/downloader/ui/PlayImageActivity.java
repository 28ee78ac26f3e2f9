/*
 * Shows a list of downloaded images, passed as the image_data extra, in a swipeable ViewPager with
 * a page counter, and reacts to download status from a DownloadModel. onCreate builds one zoomable
 * PhotoView per item and has Glide load it from the item's path. ImagePageAdapter only adds and
 * removes those prebuilt views as pages come and go. ImagePageChangeListener updates currentPage
 * and the counter text, while PlayImageClickListener and DownloadObserver handle clicks and status
 * changes. The banner ad is requested on every onStart and is paused, resumed and destroyed with
 * the activity.
 */
package com.daltelio.downloader.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.daltelio.downloader.application.BasicApp;
import com.daltelio.downloader.data.bean.video.BaseVideoInfo;
import com.daltelio.downloader.ui.widget.photoview.PhotoView;
import com.obvilix.downloader.R;
import com.obvilix.downloader.databinding.ActivityPlayImageBinding;

import java.util.ArrayList;
import java.util.List;

public class PlayImageActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;

    public ActivityPlayImageBinding binding;
    public DownloadModel viewModel;

    public List<BaseVideoInfo> items;

    public int currentPage = 1;
    public int pageCount = 1;

    /**
     * Pages are a fixed list of views handed in at construction; nothing is created lazily, so
     * every page view stays referenced for as long as the adapter lives.
     */
    public class ImagePageAdapter extends PagerAdapter {
        public List<View> views = new ArrayList<View>();

        public ImagePageAdapter(List<View> views) {
            this.views = views;
        }
        @Override
        public final int getCount() {
            return views.size();
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough to match a view to its page.
            return view == object;
        }

        @NonNull
        @Override
        public final Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is only detached from the container and stays in the list, so
            // instantiateItem can add it back when its page returns.
            container.removeView(views.get(position));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(DownloadModel.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.colorPrimaryDark));
        }

        // The extra must be a serialized List of BaseVideoInfo. Its size fixes pageCount, and the
        // counter text starts at page 1.
        items = (List<BaseVideoInfo>) getIntent().getSerializableExtra("image_data");
        pageCount = items.size();
        List<View> views = new ArrayList<>();
        for (BaseVideoInfo item:items) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            PhotoView imageView = new PhotoView(this);
            // CENTER_CROP fills each page and crops whichever edges overflow, instead of leaving
            // bars around the image.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            // The tag keeps each item with its view, so code that receives the view can read the
            // item back.
            imageView.setTag(item);
            views.add(imageView);
            Glide.with(this).load(item.path).into(imageView);
        }

        ImagePageAdapter pageAdapter = new ImagePageAdapter(views);
        binding.viewPager.setAdapter(pageAdapter);

        binding.textView.setText("1 / " + pageCount);

        binding.imageView.setOnClickListener(new PlayImageClickListener(this, 0));

        binding.viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));

        binding.actionImage.setOnClickListener(new PlayImageClickListener(this, 1));

        // The observer is bound to this activity's lifecycle, so it gets status updates only while
        // the activity is at least started.
        viewModel.downloadStatus.observe(this, new DownloadObserver(this, 4));
    }

    @Override
    public final void onDestroy() {
        if(binding != null) binding.adView.destroy();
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
    }

    @Override
    public final void onStart() {
        super.onStart();

        if(((BasicApp)getApplication()).adsEnabled) MobileAds.initialize(this, null);

        if (binding != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            binding.adView.loadAd(adRequest);
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
