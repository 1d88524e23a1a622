// Stands in for androidx.core.provider.FontProvider, the downloadable-fonts provider query; FontLoader only.
package androidx.core.provider;

import android.content.Context;
import android.content.pm.PackageManager;

public final class FontProvider {
    public static FontsContractCompat.FamilyResult getFontFamilyResult(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
        // Always throws; the library throws only when the provider package is not found.
        throw new PackageManager.NameNotFoundException();
    }
}
