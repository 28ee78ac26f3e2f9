// Stand-in for Google UMP's UserMessagingPlatform (not the real library): no consent form is
// needed here, so the form counts as dismissed at once, with no error.
package com.google.android.ump;

import android.app.Activity;

public class UserMessagingPlatform {

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
