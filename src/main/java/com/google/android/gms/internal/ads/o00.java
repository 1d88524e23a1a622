/*
 * Bundles two objects, an int, a long, a boolean and an AdPlaybackState, and compares and hashes
 * all six together. Its lookups read one ad group of the playback state: a() scans the group's
 * states and b() reads one long from it.
 */
package com.google.android.gms.internal.ads;

public final class o00 {
    public Object a;
    public Object b;
    public int c;
    public long d;
    public boolean e;
    public AdPlaybackState adPlaybackState = AdPlaybackState.NONE;

    static {
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
    }

    /**
     * Returns the index of the first state equal to 0 or 1, or states.length when none matches;
     * {2,3,1} gives 2, and {3,4} gives 2 as well, so callers must compare the result with the
     * length.
     */
    public final int a(int groupIndex) {
        AdGroup group = this.adPlaybackState.getAdGroup(groupIndex);
        int index = 0;
        while (true) {
            int[] states = group.states;
            if (index >= states.length) {
                return index;
            }
            int state = states[index];
            if (state == 0 || state == 1) {
                break;
            }
            index++;
        }
        return index;
    }

    /**
     * When the group's a field is -1, returns the constant -9223372036854775807L without reading
     * d; otherwise index must lie within d.
     */
    public final long b(int groupIndex, int index) {
        AdGroup group = this.adPlaybackState.getAdGroup(groupIndex);
        if (group.a != -1) {
            return group.d[index];
        }
        return -9223372036854775807L;
    }

    /**
     * Its only effect is to throw NullPointerException if getAdGroup returns null.
     */
    public final void c(int groupIndex) {
        this.adPlaybackState.getAdGroup(groupIndex).getClass();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && o00.class.equals(obj.getClass())) {
            o00 other = (o00) obj;
            if (Util.areEqual(this.a, other.a) && Util.areEqual(this.b, other.b) && this.c == other.c && this.d == other.d && this.e == other.e && Util.areEqual(this.adPlaybackState, other.adPlaybackState)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object first = this.a;
        int firstHash = first == null ? 0 : first.hashCode();
        Object second = this.b;
        int secondHash = second != null ? second.hashCode() : 0;
        // Adding 217 (7 times 31) seeds the 31-multiplier chain; the long is folded by XORing its
        // high and low halves, and 961 is 31 squared.
        firstHash += 217;
        int result = (firstHash * 31 + secondHash) * 31 + this.c;
        long duration = this.d;
        result = (result * 31 + (int) (duration ^ (duration >>> 32))) * 961 + (this.e ? 1 : 0);
        return this.adPlaybackState.hashCode() + result * 31;
    }
}
