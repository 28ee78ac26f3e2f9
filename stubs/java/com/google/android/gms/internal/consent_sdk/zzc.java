// Stand-in for the consent SDK's internal zzc (not the real library): gives the consent
// information for a context.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzc {

    private final Context context;

    private zzc(Context context) {
        this.context = context;
    }

    public static zzc a(Context context) {
        return new zzc(context);
    }

    /** The consent information, kept in the "consent_info" preferences. */
    public zzl b() {
        return new zzl(new ConsentStore(context.getSharedPreferences("consent_info", Context.MODE_PRIVATE)));
    }
}
