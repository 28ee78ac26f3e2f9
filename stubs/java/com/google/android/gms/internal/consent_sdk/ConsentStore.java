// Stand-in holder (not the real consent SDK): the preferences where consent values are stored.
package com.google.android.gms.internal.consent_sdk;

import android.content.SharedPreferences;

public final class ConsentStore {

    public final SharedPreferences b;

    public ConsentStore(SharedPreferences prefs) {
        this.b = prefs;
    }
}
