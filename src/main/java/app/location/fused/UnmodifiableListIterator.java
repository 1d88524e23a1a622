package app.location.fused;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * An immutable {@link ListIterator}. Does not support {@link #remove}, {@link #set}, or {@link
 * #add}.
 */
public abstract class UnmodifiableListIterator<E> implements ListIterator<E>, Iterator<E> {

    /**
     * Always throws. remove() uses it so that every mutator fails the same way.
     */
    public final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws an {@link UnsupportedOperationException}; {@code ListIterator} instances do not support
     * removal.
     */
    @Override
    public final void remove() {
        throwUnsupported();
        // Never reached, because throwUnsupported always throws.
        throw null;
    }

    /**
     * Throws an {@link UnsupportedOperationException}; {@code ListIterator} instances do not support
     * {@code set()}.
     */
    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws an {@link UnsupportedOperationException}; {@code ListIterator} instances do not support
     * {@code add()}.
     */
    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
