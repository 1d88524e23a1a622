// Stand-in for Google Mobile Ads FutureCallback.
package com.google.android.gms.internal.ads;

public interface z01 {
    void G(Throwable t);
    void h(Object result);
}
