// Stand-in for androidx.loader.content.Loader under its obfuscated member names (as GmsLocationLoader
// extends it): c the context, b(data) deliverResult, f() onStartLoading, e() onStopLoading and onReset,
// g() onForceLoad.
package app.concurrent;

import android.content.Context;

public class d_2 extends ViewModelFactory {
    public final Context c;

    public d_2(Context context) {
        super(context);
        this.c = getContext();
    }

    /** deliverResult */
    public final void b(Object data) {
        deliverResult(data);
    }

    @Override
    public final void onStartLoading() {
        f();
    }

    @Override
    public final void onStopLoading() {
        e();
    }

    @Override
    public final void onReset() {
        e();
    }

    @Override
    public final void onForceLoad() {
        g();
    }

    /** onStartLoading */
    public void f() {
    }

    /** onStopLoading, onReset */
    public void e() {
    }

    /** onForceLoad */
    public void g() {
    }
}
