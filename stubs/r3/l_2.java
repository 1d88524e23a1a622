// Stands in for Google Mobile Ads MediationBannerListener.
package r3;

public interface l_2 {
}
