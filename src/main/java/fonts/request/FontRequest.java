/*
 * Holds the inputs of one font request: a fixed context plus a name, callback and blocking flag
 * that can still be reassigned after construction.
 */
package fonts.request;

import android.content.Context;

import requests.RequestCallback;

public final class FontRequest {

    public final Context context;
    public String name;
    public RequestCallback callback;
    public boolean blocking;

    public FontRequest(Context context, String name, RequestCallback callback, boolean blocking) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.blocking = blocking;
    }
}
