// Stand-in for androidx InputContentInfoCompat's base impl (before API 25): the content URI, its
// description and the link URI.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentInfoCompatBaseImpl {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public InputContentInfoCompatBaseImpl(Uri contentUri, ClipDescription description, Uri linkUri, int flags, int unused) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
