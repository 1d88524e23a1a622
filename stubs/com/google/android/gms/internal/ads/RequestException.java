// Stand-in for a Google Mobile Ads request error.
package com.google.android.gms.internal.ads;

public class RequestException extends Exception {
    public RequestException(int code) {}
}
