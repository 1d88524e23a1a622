// Stands in for androidx.core.graphics.TypefaceCompatBaseImpl, the typeface builder of downloadable fonts;
// FontLoader only.
package androidx.core.graphics;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public class TypefaceCompatBaseImpl {
    public Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        // Always null; the library builds a Typeface from the best-matching font.
        return null;
    }
}
