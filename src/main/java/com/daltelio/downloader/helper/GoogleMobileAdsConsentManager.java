package com.daltelio.downloader.helper;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentFormDismissHandler;

public class GoogleMobileAdsConsentManager {

    public final zzl consentInformation;

    public final Activity activity;

    public GoogleMobileAdsConsentManager(@NonNull Activity activity) {
        this.activity = activity;
        // The consent information is read once, when the manager is built from the activity.
        this.consentInformation = zzc.a(activity).b();
    }

    /**
     * Shows the consent form when one is required; the listener runs once the form is dismissed
     * or none was needed.
     */
    public void gatherConsent(OnConsentGatheringCompleteListener listener) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissHandler(listener));
    }


    /**
     * Callback for when consent gathering has finished.
     */
    public interface OnConsentGatheringCompleteListener {
        void onConsentGatheringComplete();
    }
}
