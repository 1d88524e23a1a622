// Stand-in for Google Mobile Ads AsyncFunction.
package com.google.android.gms.internal.ads;

public interface o01 {
    f11 g(Object input) throws Exception;
}
