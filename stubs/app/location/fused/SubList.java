// Stands in for Guava's ImmutableList.SubList.
package app.location.fused;

import com.google.common.base.Preconditions;

public final class SubList extends ImmutableList {
    public final ImmutableList list;
    public final int offset;
    public final int length;

    public SubList(ImmutableList list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.length);
        return this.list.get(index + this.offset);
    }
}
