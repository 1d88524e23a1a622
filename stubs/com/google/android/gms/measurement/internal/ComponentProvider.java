// Stand-in for the Firebase analytics component provider interface.
package com.google.android.gms.measurement.internal;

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
