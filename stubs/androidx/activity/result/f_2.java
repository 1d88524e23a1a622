// Stand-in for the merged androidx.activity.result.f_2: the transport event builder DataSourceFactory fills
// (J(name) backend name, v priority, u extras, h() build), the input-content-info (uri, description, link)
// of DelegatingHandler kind 6, and the analytics connector holder whose t AnalyticsListener reads.
package androidx.activity.result;

import android.content.ClipDescription;
import android.net.Uri;

public class f_2 {
    public Object t;
    public Object u;
    public Object v;

    public f_2() {
    }

    public f_2(Uri contentUri, ClipDescription description, Uri linkUri, int flags, int unused) {
        this.t = contentUri;
        this.u = description;
        this.v = linkUri;
    }

    /** setBackendName */
    public final f_2 J(String name) {
        return this;
    }

    /** build */
    public final Object h() {
        return this;
    }
}
