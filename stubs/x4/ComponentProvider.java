// Stand-in for the Firebase analytics component provider interface.
package x4;

import android.content.Context;

import b4.ValueHolder;
import com.google.android.gms.common.util.Clock;

public interface ComponentProvider {
    Clock getClock();

    Context getContext();

    Logger getLogger();

    Scheduler getScheduler();

    ValueHolder getValueHolder();
}
