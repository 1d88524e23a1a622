/*
 * Loads typefaces from a font provider and keeps the last 16 in an LRU cache keyed by a
 * caller-supplied string. fetchTypeface checks the cache first, then queries the provider. It
 * turns the provider's status and per-font result codes into one code, and builds and caches a
 * typeface only when that code is 0. The executor, lock and pending map are shared with other
 * classes; FontResultCallback takes the consumer lists in pending while holding lock.
 */
package fonts.provider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;
import androidx.collection.LruCache;

import androidx.core.provider.FontsContractCompat;

import androidx.core.provider.FontProvider;

import androidx.core.provider.FontRequest;
import androidx.core.provider.RequestExecutor;

import androidx.core.graphics.TypefaceCompat;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {

    public static final LruCache typefaceCache = new LruCache(16);

    public static final ThreadPoolExecutor executor;

    public static final Object lock;

    public static final SimpleArrayMap pending;

    static {

        RequestExecutor.DefaultThreadFactory threadFactory = new RequestExecutor.DefaultThreadFactory();

        // Core size 0 and maximum 1 allow at most one worker thread, so queued tasks run one at a
        // time, and the thread exits after 10 seconds idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);

        threadPoolExecutor.allowCoreThreadTimeOut(true);

        executor = threadPoolExecutor;

        lock = new Object();

        pending = new SimpleArrayMap();

    }

    public static TypefaceResult fetchTypeface(String cacheKey, Context context, FontRequest request, int style) {

        Typeface cached = (Typeface) typefaceCache.get(cacheKey);

        if (cached != null) {
            return new TypefaceResult(cached);
        }

        FontsContractCompat.FamilyResult familyResult;

        try {
            familyResult = FontProvider.getFontFamilyResult(context, request);
        } catch (PackageManager.NameNotFoundException unused) {
            // A missing provider package is reported as -1 without touching the cache.
            return new TypefaceResult(-1);
        }

        int code = -3;

        int status = familyResult.mStatusCode;

        // For status 0 the first non-zero font result decides (negative ones become -3);
        // an empty font list gives 1.
        if (status == 0) {

            FontsContractCompat.FontInfo[] fonts = familyResult.mFonts;

            if (fonts != null && fonts.length != 0) {

                code = 0;

                for (FontsContractCompat.FontInfo font : fonts) {

                    // Example: result codes [0, 2, 5] stop at 2 and return 2; [0, -7] gives -3;
                    // all zeros leave code 0 and go on to typeface creation.
                    code = font.mResultCode;

                    if (code != 0) {

                        if (code < 0) {

                            code = -3;

                        }

                        break;
                    }
                }
            } else {

                code = 1;
            }
        } else if (status == 1) {

            // Status 1 maps to -2; any other non-zero status keeps the initial -3.
            code = -2;
        }

        if (code != 0) {
            return new TypefaceResult(code);
        }

        FontsContractCompat.FontInfo[] fonts = familyResult.mFonts;

        Typeface typeface = TypefaceCompat.sTypefaceCompatImpl.createFromFontInfo(context, fonts, style);

        if (typeface != null) {

            // Only successful typefaces are cached, so a key that failed is fetched again from the
            // provider on the next call.
            typefaceCache.put(cacheKey, typeface);

            return new TypefaceResult(typeface);
        }

        return new TypefaceResult(-3);
    }
}
