// Stand-in for Google Mobile Ads AdRequest builder data.
package app.ads;

import android.os.Bundle;
import java.util.HashSet;
import java.util.Set;

public class AdRequestOptions {
    public final Bundle networkExtras = new Bundle();
    public final Set<String> testDevices = new HashSet<>();
}
