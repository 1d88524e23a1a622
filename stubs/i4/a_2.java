// Stands in for Play services' main-thread Executor (runs each command on the main looper).
package i4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
