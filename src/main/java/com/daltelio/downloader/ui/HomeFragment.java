/*
 * Home screen that fills the search field from the clipboard, observes HomeViewModel's parse and
 * download state, and shows banner and interstitial ads. onActivityCreated attaches five
 * HomeObserver instances, loads the banner and reads two ad counters from a preferences file;
 * onStop writes them back. Every onStart requests an interstitial, and when a loaded one is
 * dismissed, MainPageSwitcher is run on the host activity's UI thread. The clipboard is read in
 * onResume through a task posted to the window's decor view.
 */
package com.daltelio.downloader.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltelio.downloader.MainActivity;
import com.daltelio.downloader.application.BasicApp;
import com.daltelio.downloader.ui.widget.dialog.DownloadDialog;
import com.daltelio.downloader.ui.widget.dialog.sweet.SweetAlertDialog;
import com.obvilix.downloader.databinding.FragmentHomeBinding;

public class HomeFragment extends Fragment {

    private static final int INITIAL_COUNT = 0;
    public FragmentHomeBinding binding;
    public HomeViewModel viewModel;
    public MainViewModel mainViewModel;
    public SweetAlertDialog loadingDialog;
    public DownloadDialog downloadDialog;

    /**
     * Holds a loaded interstitial; set to null again once it is dismissed or fails to show.
     */
    public InterstitialAd interstitialAd;
    /**
     * Guards against overlapping loads: set before a request and cleared in both load callbacks.
     */
    public boolean isAdLoading;
    public SharedPreferences preferences;
    /**
     * In this class both counters are only read from preferences and written back in onStop.
     */
    public int adShowCount = INITIAL_COUNT;
    public boolean adPending = false;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root to the
        // container.
        binding = FragmentHomeBinding.inflate(inflater, null, false);
        return binding.getRoot();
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fragment-scoped; MainViewModel below is activity-scoped and so shared with the
        // activity's other fragments.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Each HomeObserver gets this fragment and its own index, 0 to 4, one per observed
        // LiveData.
        viewModel.parseState.observe(getViewLifecycleOwner(), new HomeObserver(this, 0));
        viewModel.videoInfo.observe(getViewLifecycleOwner(), new HomeObserver(this, 1));
        viewModel.downloading.observe(getViewLifecycleOwner(), new HomeObserver(this, 2));
        viewModel.progress.observe(getViewLifecycleOwner(), new HomeObserver(this, 3));
        viewModel.downloadResult.observe(getViewLifecycleOwner(), new HomeObserver(this, 4));

        
        // The application is read before the null check, so a detached fragment fails here
        // before the check is reached.
        if (((BasicApp)getActivity().getApplication()).adsEnabled && getActivity()!=null) {
            // Ads SDK initialization depends on the application's adsEnabled flag; the banner
            // request below does not check that flag.
            MobileAds.initialize(getActivity(), null);
        }
        



        if (binding != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            binding.adView.loadAd(adRequest);
        }

        // The ad counters live in a private preferences file that survives restarts; they are
        // written back in onStop.
        preferences =getActivity().getSharedPreferences("plugAdCount", Context.MODE_PRIVATE);
        // Defaults of 0 and false apply when the file or key does not exist yet.
        adShowCount = preferences.getInt("download_splash_count", INITIAL_COUNT);
        adPending = preferences.getBoolean("should_show_ad", false);
        
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.adView.resume();
        }
        if (getActivity() != null) {
            // The posted task runs later on the window's message queue, so the activity is checked
            // again inside it.
            getActivity().getWindow().getDecorView().post(() -> {
                String copyValue = "";
                if (getActivity() != null) {
                    try {
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                            CharSequence extra = clipboard.getPrimaryClip().getItemAt(0).getText();
                            // A clip item without text (a link or an image) gives an empty string.
                            copyValue = extra == null ? "" : extra.toString();
                            if (TextUtils.isEmpty(copyValue)) {
                                copyValue = "";
                            }
                        }
                    } catch (Exception e) {
                        copyValue = "";
                    }
                }

                Log.e("VideoParser", "onResume  copyValue:" + copyValue);
                // The field is filled only for non-empty text that isBlockedUrl accepts; otherwise
                // it keeps its contents.
                if (viewModel.isBlockedUrl(copyValue) && !TextUtils.isEmpty(copyValue)) {
                    binding.searchInput.setText(copyValue);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requested on every start, including a return from another activity.
        showInterstitialAd();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (preferences != null) {
            // commit writes synchronously, so both counters are stored before onStop returns.
            preferences.edit().putInt("download_splash_count", adShowCount)
                    .putBoolean("should_show_ad", adPending)
                    .commit();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A single shared listener instance serves the title.
        binding.titleText.setOnClickListener(ClearInputClickListener.INSTANCE);
        binding.searchButton.setOnClickListener(new HomeFragmentClickListener(this, 0));
    }
    
    public void showInterstitialAd() {
        if (getActivity() == null) {
            return;
        }

        // A call while a load is in progress returns at once, so at most one request runs.
        if (isAdLoading) {
            return;
        }
        isAdLoading = true;

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous; the result arrives only through the callbacks below.
        InterstitialAd.load(getActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                     
                        interstitialAd = null;
                        isAdLoading = false;
                        String error = String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(),
                                loadAdError.getCode(),
                                loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("VideoParser", "The plug ad load success.");
                        isAdLoading = false;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // An interstitial can be shown once, so its reference is dropped;
                                // the cast requires the host to be MainActivity.
                                interstitialAd = null;
                                Log.i("VideoParser", "The ad was dismissed.");
                                MainActivity  act = (MainActivity) getActivity();
                                if (act!=null)
                                    act.runOnUiThread(new MainPageSwitcher(act,0));
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // The failed ad is dropped too, so a later onStart loads a new
                                // one.
                                interstitialAd = null;
                                Log.i("VideoParser", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.i("VideoParser", "The ad was shown.");
                            }
                        });
                    }
                });
    }
}
