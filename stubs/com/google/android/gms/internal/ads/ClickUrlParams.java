// Stand-in for Google Mobile Ads click URL params.
package com.google.android.gms.internal.ads;

import java.util.List;

public class ClickUrlParams {
    public final List urls;
    public final boolean enabled;
    public ClickUrlParams(List urls, boolean enabled) { this.urls = urls; this.enabled = enabled; }
}
