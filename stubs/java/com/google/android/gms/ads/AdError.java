// Stand-in for Google Mobile Ads' AdError (not the real library).
package com.google.android.gms.ads;

public class AdError {

    public final int a;     // code
    public final String b;  // message
    public final String c;  // domain

    public AdError(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
