// Stand-in for the Play services measurement client-upload eligibility values.
package com.google.android.gms.internal.measurement;

public enum zzih {
    CLIENT_UPLOAD_ELIGIBLE,
    ANDROID_TOO_OLD
}
