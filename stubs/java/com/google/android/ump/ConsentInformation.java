// Stand-in for Google UMP's ConsentInformation (not the real library).
package com.google.android.ump;

public interface ConsentInformation {

    boolean canRequestAds();

    enum PrivacyOptionsRequirementStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }
}
