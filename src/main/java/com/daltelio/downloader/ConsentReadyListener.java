/*
 * Runs once consent gathering ends and queries the main screen's consent state: it asks whether
 * ads may be requested, then, when flag e is set, parses the stored privacy-options status name.
 */
package com.daltelio.downloader;

import com.google.android.gms.internal.consent_sdk.zzl;
import com.google.android.ump.ConsentInformation;
import com.daltelio.downloader.helper.GoogleMobileAdsConsentManager;

public final class ConsentReadyListener implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {

    private final MainActivity mainActivity;

    public ConsentReadyListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onConsentGatheringComplete() {
        MainActivity activity = this.mainActivity;
        activity.consentManager.consentInformation.canRequestAds();

        // 检查是否需要隐私选项
        zzl consentInformation = activity.consentManager.consentInformation;
        boolean required;
        // Field e is read while holding the monitor of c.
        synchronized (consentInformation.c) {
            required = consentInformation.e;
        }
        if (required) {
            String fromSp = consentInformation.a.b.getString("privacy_options_requirement_status", ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN.name());
            // valueOf throws IllegalArgumentException for a stored string that is not a constant
            // name; UNKNOWN is the default when nothing is stored.
            ConsentInformation.PrivacyOptionsRequirementStatus.valueOf(fromSp);
        }
    }
}
