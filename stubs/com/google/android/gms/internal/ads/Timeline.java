// Stand-in for the ads SDK media timeline.
package com.google.android.gms.internal.ads;

public class Timeline {}
