// Stand-in for the ads SDK media player handle.
package com.google.android.gms.internal.ads;

public class lf1 {}
