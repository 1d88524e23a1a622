// Stands in for the Google Mobile Ads start-up flags (background init on/off): both off.
package com.google.android.gms.internal.ads;

public final class StartupFlags {
    public static final Flag a = new Flag();
    public static final Flag b = new Flag();

    public static final class Flag {
        public Object get() {
            return Boolean.FALSE;
        }
    }
}
