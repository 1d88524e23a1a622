// Stand-in for a Google Mobile Ads click config.
package com.google.android.gms.internal.ads;

public class iq extends kq {
    public iq g;
    public boolean x;
    public void a(String url, Object extra, int kind) {}
}
