// Stands in for the Google Mobile Ads initialisation listener holder.
package n3;

public final class InitializationListener {

    public InitializationListener(MobileAdsSettingManager manager) {
    }
}
