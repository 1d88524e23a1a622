// Stands in for Guava's ImmutableCollection (the members ImmutableList uses); every mutator throws.
package app.location.fused;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class ImmutableCollection extends AbstractCollection {
    /**
     * Takes no offset and writes from index 0, whereas Guava's copyIntoArray takes a start offset
     * and returns that offset plus the count.
     */
    public int copyIntoArray(Object[] dst) {
        int index = 0;
        for (Object element : this) {
            dst[index++] = element;
        }
        return index;
    }

    public int getLength() {
        return size();
    }

    public boolean isPartial() {
        return false;
    }

    public Object[] internalArray() {
        return null;
    }

    public int offset() {
        return 0;
    }

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
