// Stand-in for Google Mobile Ads' MobileAds (not the real library): initialising needs no work here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Initialises the ads SDK; the stand-in has nothing to set up. */
    public static void initialize(Context context, Object listener) {
    }
}
