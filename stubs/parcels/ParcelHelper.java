// Stand-in for Play services parcel helper.
package parcels;

public final class ParcelHelper {
    public static int flags;
}
