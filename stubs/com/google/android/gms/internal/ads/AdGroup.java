// Stand-in for the ads SDK ad group.
package com.google.android.gms.internal.ads;

public class AdGroup {
    public long a = -1;
    public int[] states = new int[0];
    public long[] d = new long[0];
}
