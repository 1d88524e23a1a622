package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import com.elneto.dl_tankservice.controller.MainActivity;

/**
 * One Runnable for several unrelated posts; kind selects what run does with delegate.
 * Kind 4: the splash continuation (delegate = the splash Activity).
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object delegate;

    public b_2(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                // Continue from the splash to the main screen and close the splash.
                Activity splash = (Activity) delegate;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                return;
            }
            default:
                return;
        }
    }
}
