// Stands in for the downloadable-fonts provider query (FontsContract); FontLoader only.
package fontlookup;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontsContractCompat;

import requests.FontQuery;

public final class FontLookup {
    public static FontsContractCompat.FamilyResult fetchFonts(Context context, FontQuery query) throws PackageManager.NameNotFoundException {
        throw new PackageManager.NameNotFoundException();
    }
}
