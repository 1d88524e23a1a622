// Stands in for the downloadable-fonts result (typeface or status code).
package fonts.provider;

import android.graphics.Typeface;

public final class TypefaceResult {
    public final Typeface typeface;
    public final int status;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.status = 0;
    }

    public TypefaceResult(int status) {
        this.typeface = null;
        this.status = status;
    }
}
