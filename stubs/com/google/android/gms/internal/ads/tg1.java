// Stand-in for the ads SDK media player internals.
package com.google.android.gms.internal.ads;

import t.EventQueue;

public class tg1 {
    public boolean M;
    public EventQueue k;
}
