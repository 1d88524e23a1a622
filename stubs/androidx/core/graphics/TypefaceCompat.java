// Stands in for androidx.core.graphics.TypefaceCompat, its typeface builder only; FontLoader only.
package androidx.core.graphics;

public class TypefaceCompat {
    public static final TypefaceCompatBaseImpl sTypefaceCompatImpl = new TypefaceCompatBaseImpl();
}
