// Stand-in for androidx InputContentInfoCompat's API 25 impl.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentInfoCompatApi25Impl {
    /**
     * Ignores its arguments; the library wraps them in an InputContentInfo.
     */
    public InputContentInfoCompatApi25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
