/*
 * Read-only, index-based List whose read operations are all built on size() and get(int), which
 * subclasses supply. Iteration, search, hashing and equality walk indexes 0 to size()-1.
 * Sub-ranges become SubList views or shared empty instances, and every mutator throws
 * UnsupportedOperationException.
 */
package app.location.fused;

import app.firebase.CommonUtils;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A {@link List} whose contents will never change.
 */
public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {

    /**
     * Fills dst from index 0 and returns the count written; dst must have room for size()
     * elements.
     */
    @Override
    public int copyIntoArray(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
        return size;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        // For example, a list of 5 with subList(1, 3) gives length 2 and a SubList over indexes 1
        // and 2; subList(0, 5) returns this list itself, and any empty range returns the shared
        // EMPTY list.
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubList(this, fromIndex, length);
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Same formula as List.hashCode: for elements a and b the result is (31 +
            // a.hashCode()) * 31 + b.hashCode(), so equal lists of other types hash alike.
            hash = hash * 31 + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof List)) {
                return false;
            }
            List other = (List) obj;
            int size = size();
            if (size != other.size()) {
                return false;
            }
            // Lists with fast indexed access are compared element by element with Objects.equal,
            // which treats two nulls as equal.
            if (other instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    if (!Objects.equal(get(i), other.get(i))) {
                        return false;
                    }
                }
                return true;
            }
            // Walk both lists in step when the other one has no fast random access.
            AbstractIndexedListIterator own = listIterator(0);
            Iterator otherIterator = other.iterator();
            while (own.hasNext()) {
                if (!otherIterator.hasNext() || !Objects.equal(own.next(), otherIterator.next())) {
                    return false;
                }
            }
            return !otherIterator.hasNext();
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        int size = size();
        // index may equal size, which places the cursor after the last element.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(CommonUtils.formatIndexMessage(index, size, "index"));
        }

        // Every empty list shares one iterator instead of allocating a new one.
        if (isEmpty()) {
            return EMPTY_LIST_ITERATOR;
        }

        return new ImmutableListIterator(this, index);
    }

    @Override
    public final int indexOf(Object o) {
        // Null is never searched for and always gives -1, so contains(null) is false.
        if (o == null) {
            return -1;
        }
        int n = size();
        for (int i = 0; i < n; i++) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o == null) {
            return -1;
        }
        // Scans from the end so the highest matching index is found first.
        for (int i = size() - 1; i >= 0; i--) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    public static final ImmutableListIterator EMPTY_LIST_ITERATOR =
        new ImmutableListIterator(RegularImmutableList.EMPTY, 0);
}
