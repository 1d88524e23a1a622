// Stand-in for a Google Mobile Ads outcome.
package com.google.android.gms.internal.ads;

public class Outcome {
    public void W(boolean success) {}
    public Object n() { return null; }
}
