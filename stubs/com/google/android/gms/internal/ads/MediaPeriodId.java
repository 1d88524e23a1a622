// Stand-in for the ads SDK media period id.
package com.google.android.gms.internal.ads;

public class MediaPeriodId {}
