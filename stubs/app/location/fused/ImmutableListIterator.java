// Stands in for Guava's ImmutableList.Itr.
package app.location.fused;

public final class ImmutableListIterator extends AbstractIndexedListIterator {
    public final ImmutableList list;

    public ImmutableListIterator(ImmutableList list, int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        return this.list.get(index);
    }
}
