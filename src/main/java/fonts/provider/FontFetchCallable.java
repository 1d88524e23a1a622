/*
 * Wraps one typeface fetch so it can run as a Callable. call() hands off to loadTypeface, which
 * asks FontLoader.fetchTypeface for the font, passing the stored name as the cache key along with
 * the request and style.
 */
package fonts.provider;

import android.content.Context;

import java.util.concurrent.Callable;

import androidx.core.provider.FontRequest;

public final class FontFetchCallable implements Callable {

    /**
     * Selects how loadTypeface handles failures; call() takes the same path for every value.
     */
    public final int mode;
    public final Context context;
    public final FontRequest request;
    /**
     * Passed to FontLoader.fetchTypeface as the typeface cache key.
     */
    public final String fontName;
    public final int style;

    public FontFetchCallable(String fontName, Context context, FontRequest request, int style, int mode) {
        this.mode = mode;
        this.fontName = fontName;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    // Mode 0 lets failures propagate; any other mode turns them into an error result.
    public final TypefaceResult loadTypeface() {

        TypefaceResult result;

        switch (this.mode) {
            case 0:
                result = FontLoader.fetchTypeface(fontName, context, request, style);
                break;

            default:
                try {
                    result = FontLoader.fetchTypeface(fontName, context, request, style);
                } catch (Throwable unused) {
                    // Any Throwable from the fetch, including a runtime exception, becomes the
                    // same -3 code that FontLoader returns for failed font creation.
                    result = new TypefaceResult(-3);
                }
        }

        return result;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return loadTypeface();
            default:
                return loadTypeface();
        }
    }
}
