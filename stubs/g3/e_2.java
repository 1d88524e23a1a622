// Stands in for Google Mobile Ads AdRequest.
package g3;

public final class e_2 {
    public e_2(h6.c_2 builder) {
    }
}
