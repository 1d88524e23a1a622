// Stand-in for a Firebase analytics flag supplier.
package com.google.android.gms.internal.measurement;

public final class l7 {
    public static final l7 t = new l7();
    public final l7 s = this;
    public Object a() { return new m7(); }
}
