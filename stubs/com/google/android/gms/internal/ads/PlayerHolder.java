// Stand-in for a Google Mobile Ads player holder.
package com.google.android.gms.internal.ads;

public class PlayerHolder {
    public Object player;
}
