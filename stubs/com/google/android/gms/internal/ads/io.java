// Stand-in for Google Mobile Ads click URL params.
package com.google.android.gms.internal.ads;

import java.util.List;

public class io {
    public final List t;
    public final boolean s;
    public io(List urls, boolean enabled) { t = urls; s = enabled; }
}
