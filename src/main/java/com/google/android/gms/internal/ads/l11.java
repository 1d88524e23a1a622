package com.google.android.gms.internal.ads;

public final class l11 extends xz0 {
    /**
     * Both overrides call the superclass and return its result unchanged.
     */
    @Override
    public final boolean g(Object obj) {
        return super.g(obj);
    }

    @Override
    public final boolean h(Throwable th) {
        return super.h(th);
    }
}
