// Stands in for Guava's AbstractIndexedListIterator.
package app.location.fused;

import java.util.NoSuchElementException;

public abstract class AbstractIndexedListIterator extends UnmodifiableListIterator {
    public final int size;
    public int position;

    /**
     * No range check here; Guava rejects a position below 0 or above size.
     */
    public AbstractIndexedListIterator(int size, int position) {
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return get(this.position++);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return get(--this.position);
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
