// Stand-in for a Google Mobile Ads click config.
package com.google.android.gms.internal.ads;

public class kq {}
