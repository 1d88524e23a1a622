/*
 * Reads the package name once, at construction, and keeps it in a final field as the app id.
 */
package appcontext;

import android.content.Context;

/**
 * The application's identity towards the server: id is the app id sent in X-Checksum.
 */
public final class ContextHolder {

    public final String id;

    public ContextHolder(Context context) {
        this.id = context.getPackageName();
    }
}
