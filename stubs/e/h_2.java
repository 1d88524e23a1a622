// Stands in for the Google Mobile Ads main-thread handler wrapper (unused value).
package e;

public final class h_2 {
}
