// Stand-in for androidx InputContentInfoCompat's API 25 impl; hands on to the framework InputContentInfo.
package app.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class PlatformContentInfo {
    public final InputContentInfo info;
    public PlatformContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
