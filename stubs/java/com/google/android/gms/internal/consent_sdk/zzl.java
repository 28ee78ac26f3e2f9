// Stand-in for the consent SDK's internal zzl, its ConsentInformation (not the real library):
// no consent form is needed here, so ads may be requested and privacy options are not required.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

public final class zzl implements ConsentInformation {

    public final ConsentStore a;         // stored consent values
    public final Object c = new Object(); // guards e
    public final boolean e;              // privacy options required

    public zzl(ConsentStore store) {
        this.a = store;
        this.e = false;
    }

    @Override
    public boolean canRequestAds() {
        return true;
    }
}
