// Stands in for the Google Mobile Ads initialisation listener holder.
package n3;

public final class i2_2 {

    public i2_2(j2_2 manager) {
    }
}
