// Stand-in for the ads SDK media player.
package com.google.android.gms.internal.ads;

public class qg1 {
    public tg1 s;
}
