// Stands in for the Google Mobile Ads background start-up runnable: finishes start-up.
package n3;

import android.content.Context;

public final class h2_2 implements Runnable {
    public final j2_2 manager;
    public final Context context;

    public h2_2(j2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.f(context);
    }
}
