// Stand-in for Google Mobile Ads client constants.
package client;

public final class AdsConstants {
    public static int VERSION;
}
