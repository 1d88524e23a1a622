// Stand-in for the ads SDK media player id.
package com.google.android.gms.internal.ads;

public class PlayerId {}
