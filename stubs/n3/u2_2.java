// Stands in for the Google Mobile Ads request configuration parcel.
package n3;

public final class u2_2 {

    public u2_2(g3.o_2 configuration) {
    }
}
