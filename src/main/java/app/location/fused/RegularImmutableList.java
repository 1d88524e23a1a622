/*
 * Array-backed ImmutableList whose elements are the first length slots of its internal array,
 * starting at offset 0.
 */
package app.location.fused;

import com.google.common.base.Preconditions;

/**
 * An {@code ImmutableList} backed by an array.
 */
public final class RegularImmutableList extends ImmutableList {

    public static final RegularImmutableList EMPTY =
        new RegularImmutableList(0, new Object[0]);

    public final transient Object[] elements;
    public final transient int length;

    /**
     * The array is kept as given, not copied; it may be longer than length, and only its first
     * length slots are read.
     */
    public RegularImmutableList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // Copies only the first length slots, so dst needs room for at least that many.
        System.arraycopy(elements, 0, dst, 0, length);
        return length;
    }

    @Override
    public final int getLength() {
        return length;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against length rather than the array's size, so spare slots stay
        // unreachable.
        Preconditions.checkElementIndex(index, length);
        Object element = elements[index];
        // Fails with a NullPointerException if the slot holds no element.
        element.getClass();
        return element;
    }
}
