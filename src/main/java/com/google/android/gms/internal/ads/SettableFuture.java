/*
 * Exposes AbstractFuture's completion methods as public final ones, so any holder can finish the
 * future with a value or a failure.
 */
package com.google.android.gms.internal.ads;

public final class SettableFuture extends AbstractFuture {
    /**
     * Both overrides call the superclass and return its result unchanged.
     */
    @Override
    public final boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
