// Stand-in for the ads SDK ad group.
package com.google.android.gms.internal.ads;

public class gs {
    public long a = -1;
    public int[] c = new int[0];
    public long[] d = new long[0];
}
