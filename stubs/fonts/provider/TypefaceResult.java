// Stands in for the downloadable-fonts result.
package fonts.provider;

import android.graphics.Typeface;

public final class TypefaceResult {
    public TypefaceResult(Typeface typeface) {
    }

    public TypefaceResult(int status) {
    }
}
