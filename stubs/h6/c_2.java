// Stands in for Google Mobile Ads AdRequest.Builder.
package h6;

public final class c_2 {

    public c_2(int kind) {
    }
}
