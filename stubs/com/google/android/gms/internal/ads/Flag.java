// Stand-in for Google Mobile Ads flag.
package com.google.android.gms.internal.ads;

public class Flag {
    public final Object defaultValue;
    public Flag(Object defaultValue) { this.defaultValue = defaultValue; }
}
