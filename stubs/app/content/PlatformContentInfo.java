// Stand-in for androidx InputContentInfoCompat's API 25 impl.
package app.content;

import android.content.ClipDescription;
import android.net.Uri;

public class PlatformContentInfo {
    public PlatformContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
