package com.daltelio.downloader.helper;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;

public class GoogleMobileAdsConsentManager {

    public final zzl consentInformation;

    public final Activity activity;

    public GoogleMobileAdsConsentManager(@NonNull Activity activity) {
        this.activity = activity;
        // The consent information is read once, when the manager is built from the activity.
        this.consentInformation = zzc.a(activity).b();
    }


    /**
     * Callback for when consent gathering has finished.
     */
    public interface OnConsentGatheringCompleteListener {
        void onConsentGatheringComplete();
    }
}
