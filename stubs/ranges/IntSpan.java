// Stand-in for kotlin.ranges.IntRange: first..last with step 1.
package ranges;

import java.util.Iterator;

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
