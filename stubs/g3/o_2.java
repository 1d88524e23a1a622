// Stands in for Google Mobile Ads RequestConfiguration (a, b = child-directed / under-age tags).
package g3;

public final class o_2 {
    public int a = -1;
    public int b = -1;
}
