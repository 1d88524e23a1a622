// Stands in for the Play services constant GmsLocationLoader reads (and ignores).
package s4;

public final class b_2 {
    public static final int a = 0;
}
