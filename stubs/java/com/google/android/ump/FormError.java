// Stand-in for Google UMP's FormError (not the real library): the error a consent form reports.
package com.google.android.ump;

public class FormError {
}
