// Stand-in for Google Mobile Ads stored settings.
package p3;

import android.content.SharedPreferences;
import java.util.ArrayList;

import com.google.android.gms.internal.ads.AppSettings;

public class AdPreferences {
    public final Object lock = new Object();
    public AppSettings appSettings = new AppSettings("", 0);
    public SharedPreferences.Editor editor;
    public final ArrayList listeners = new ArrayList();
    public void awaitLoaded() {}
    public void onSettingsChanged() {}
}
