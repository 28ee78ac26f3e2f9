/*
 * Shows saved downloads as a one-column list that loads further pages through DownloadModel as the
 * user scrolls to its end, and lets an item be played, viewed or saved again. onCreateView builds
 * the binding and adapter; onActivityCreated, which relies on them, wires the view-model
 * observers, the load-more listener and the adapter callbacks, then requests the first page. A
 * save creates one media URI per file on the main thread and hands them, with the item, to a
 * SaveVideosTask on the shared I/O executor. A banner ad follows the fragment's pause, resume and
 * destroy calls.
 */
package com.daltelio.downloader.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.daltelio.downloader.application.AppExecutors;
import com.daltelio.downloader.data.database.LocalVideoInfo;
import com.daltelio.downloader.helper.FileHelper;
import com.daltelio.downloader.helper.LiveDataHelper;
import com.daltelio.downloader.ui.adapter.LineItemDecoration;
import com.daltelio.downloader.ui.adapter.VideoAdapter;
import com.daltelio.downloader.ui.widget.dialog.sweet.SweetAlertDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obvilix.downloader.databinding.FragmentDownloadBinding;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public class DownloadFragment extends Fragment {

    public FragmentDownloadBinding binding;
    public MainViewModel mainViewModel;
    public DownloadModel model;
    public VideoAdapter adapter;
    private static final int INITIAL_PAGE = 1;
    /**
     * Last page requested: reset to INITIAL_PAGE in onActivityCreated and raised by one per
     * load-more, so after two scrolls to the end it is 3.
     */
    public int page = INITIAL_PAGE;
    public SweetAlertDialog dialog;




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root to the
        // container.
        binding = FragmentDownloadBinding.inflate(inflater, null, false);
        // A grid with a span count of 1 lays the items out as a single column.
        GridLayoutManager layout = new GridLayoutManager(requireContext(), 1);

        // Starts with no items; the list arrives through the videoList observer.
        adapter = new VideoAdapter(new LinkedList<>(), this);


        // Only load-more is enabled, so onRefresh below is never needed.
        binding.recyclerView.setPullRefreshEnabled(false);
        binding.recyclerView.setLoadingMoreEnabled(true);
        binding.recyclerView.setLoadingMoreProgressStyle(1);
        binding.recyclerView.setLayoutManager(layout);
        binding.recyclerView.addItemDecoration(new LineItemDecoration());
        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity-scoped, so every fragment of the host activity gets the same MainViewModel;
        // DownloadModel is scoped to this fragment alone.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        model = new ViewModelProvider(this).get(DownloadModel.class);

        // Each DownloadObserver gets this fragment and its own index: 0 for the list, 1 for the
        // saved signal, 2 for loading and 3 for the save result. Binding them to the view
        // lifecycle removes them when the view goes away.
        model.videoList.observe(getViewLifecycleOwner(), new DownloadObserver(this, 0));

        mainViewModel.downloadSaved.observe(getViewLifecycleOwner(), new DownloadObserver(this, 1));

        binding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The counter moves before the request, so successive load-mores ask for pages 2,
                // 3, 4 and so on.
                page++;
                model.loadPage(page);
            }
        });


        adapter.itemClickListener = new VideoAdapter.ItemClickListener() {
            @Override
            public void onItemClick(LocalVideoInfo info) {
                // Items without files are ignored; a video plays only its first file's path.
                if (info != null && info.videos != null && info.videos.size() > 0) {
                    if ("video".equalsIgnoreCase(info.type)) {
                        Activity activity = getActivity();
                        String url = info.videos.get(0).path;
                        if (activity != null && !TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(activity, PlayActivity.class);
                            intent.putExtra("key_url", url);
                            activity.startActivity(intent);
                        }
                    }

                    // The whole file list goes into the intent, so at runtime it must be
                    // Serializable or the cast throws ClassCastException.
                    if ("images".equalsIgnoreCase(info.type)) {
                        if (info.videos != null && info.videos.size() > 0) {
                            Activity activity = getActivity();
                            Intent intent = new Intent(activity, PlayImageActivity.class);
                            intent.putExtra("image_data", (Serializable) info.videos);
                            activity.startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onItemDownload(LocalVideoInfo info) {
                if (info != null && info.videos != null && info.videos.size() > 0) {
                    FragmentActivity activity = getActivity();
                    if (activity != null && info.videos != null && info.videos.size() != 0) {
                        // The loading flag is raised before any URI is created.
                        LiveDataHelper.setLiveDataValue(model.isLoading, Boolean.TRUE);
                        ArrayList<Uri> videoUris = new ArrayList<>();
                        boolean isVideo = "video".equalsIgnoreCase(info.type);
                        for (int i = 0; i < info.videos.size(); i++) {
                            try {
                                String resType = isVideo ? "video" : "photo";
                                String appName = FileHelper.getAppName(activity).replace(' ', '_');
                                // Example: the second file of a video gets "1_" plus the
                                // yyyyMMdd_HHmmss time plus ".mp4"; the index prefix keeps names
                                // apart when several files share the same second.
                                String displayName = i + "_"
                                        + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())
                                        + (isVideo ? ".mp4" : ".jpeg");
                                Uri uri = FileHelper.createMediaUri(activity, resType, appName, displayName);
                                if (uri != null) {
                                    videoUris.add(uri);
                                }
                            } catch (SecurityException e) {
                                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    ActivityCompat.requestPermissions(activity,
                                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                                }
                            }
                        }
                        // When no URI was created, a false save result is posted and no task is
                        // started.
                        if (videoUris.size() == 0) {
                            LiveDataHelper.setLiveDataValue(model.saveResult, Boolean.FALSE);
                        } else {
                            AppExecutors.instance.ioExecutor.execute(
                                    new SaveVideosTask(model, info, isVideo, activity, videoUris));
                        }
                    }
                }
            }

            @Override
            public void onItemChecked(LocalVideoInfo info, boolean state) {
                // A null item starts no task, but the loading state still follows the checked
                // flag.
                if (info != null) {
                    AppExecutors.instance.ioExecutor.execute(new VideoInfoTask(model, info, 0));
                }
                setLoadingState(state);
            }
        };

        model.isLoading.observe(getViewLifecycleOwner(), new DownloadObserver(this, 2));
        model.saveResult.observe(getViewLifecycleOwner(), new DownloadObserver(this, 3));
        binding.emptyText.setOnClickListener(new DownloadFragmentClickListener(this, 0));

        if (binding != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            binding.adView.loadAd(adRequest);
        }

        // load the first page
        page = INITIAL_PAGE;
        // Reset here so a recreated view starts from page 1 even if this fragment instance kept a
        // higher counter.
        model.loadPage(page);
    }

    /**
     * True shows the content layout and hides the list; false does the reverse. Nothing happens
     * before a binding exists.
     */
    public void setLoadingState(boolean loadingState) {
        if (binding != null) {
            binding.contentLayout.setVisibility(loadingState ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(loadingState ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        if (null != binding) {
            binding.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (null != binding) {
            binding.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.adView.resume();
        }
    }
}
