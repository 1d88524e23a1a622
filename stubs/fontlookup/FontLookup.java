// Stands in for the downloadable-fonts provider query (FontsContract); FontLoader only.
package fontlookup;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.rm0;

import requests.FontQuery;

public final class FontLookup {
    public static rm0 fetchFonts(Context context, FontQuery query) throws PackageManager.NameNotFoundException {
        throw new PackageManager.NameNotFoundException();
    }
}
