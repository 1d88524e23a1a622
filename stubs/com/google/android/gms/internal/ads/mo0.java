// Stand-in for the ads SDK media player event listener.
package com.google.android.gms.internal.ads;

public class mo0 {
    public mo0(ll1 parent, Integer id) {}
}
