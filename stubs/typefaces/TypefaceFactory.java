// Stands in for the typeface builder of downloadable fonts; FontLoader only.
package typefaces;

import android.content.Context;
import android.graphics.Typeface;

import fonts.provider.FontEntry;

public class TypefaceFactory {
    public static final TypefaceFactory instance = new TypefaceFactory();

    public Typeface createFromFonts(Context context, FontEntry[] fonts, int style) {
        return null;
    }
}
