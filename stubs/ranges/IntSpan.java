// Stands in for kotlin.ranges.IntRange as ColorLegend walks it: first..last with step 1, whose
// iterator (IntSpanIterator) has open fields where the real one keeps them private.
package ranges;

import java.util.Iterator;

/**
 * Unlike IntRange, equals and hashCode are Object's here, so two spans with the same bounds are
 * not equal.
 */
public class IntSpan implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IntSpan(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntSpanIterator(this.first, this.last, 1);
    }
}
