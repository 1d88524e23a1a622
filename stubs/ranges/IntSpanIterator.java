// Stand-in for kotlin.ranges.IntProgressionIterator: nextValue is the next value, hasMore whether there is
// one, finalValue the last value, step the increment.
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class IntSpanIterator implements Iterator<Integer> {
    public final int step;
    public final int finalValue;
    public boolean hasMore;
    public int nextValue;

    public IntSpanIterator(int first, int last, int step) {
        this.step = step;
        this.finalValue = last;
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.nextValue = this.hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Integer next() {
        int value = this.nextValue;
        if (value == this.finalValue) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.nextValue += this.step;
        }
        return value;
    }
}
