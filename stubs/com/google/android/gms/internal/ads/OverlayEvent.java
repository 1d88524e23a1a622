// Stand-in for Google Mobile Ads overlay event.
package com.google.android.gms.internal.ads;

public class OverlayEvent {
    public int code;
    public String token;
}
