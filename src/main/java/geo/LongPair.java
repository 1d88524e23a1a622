/*
 * Immutable pair of longs compared by value.
 */
package geo;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LongPair)) {
            return false;
        }
        LongPair other = (LongPair) obj;
        return this.first == other.first && this.second == other.second;
    }

    @Override
    public int hashCode() {
        // Each long is truncated to its low 32 bits, so pairs that differ only in their high bits
        // share a hash.
        return (((int) this.first) * 137) + ((int) this.second);
    }
}
