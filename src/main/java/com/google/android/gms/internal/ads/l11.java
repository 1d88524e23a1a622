package com.google.android.gms.internal.ads;

public final class l11 extends AbstractFuture {
    /**
     * Both overrides call the superclass and return its result unchanged.
     */
    @Override
    public final boolean set(Object obj) {
        return super.set(obj);
    }

    @Override
    public final boolean setException(Throwable th) {
        return super.setException(th);
    }
}
