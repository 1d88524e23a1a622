// Stands in for the Firebase Analytics log-event runnable: logs the event name and its values
// through android.util.Log (tag "FA").
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public final class LogEventTask implements Runnable {
    public final String name;
    public final Bundle params;

    public LogEventTask(MeasurementSdkClient client, String origin, String name, Bundle params, boolean ignored) {
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        StringBuilder text = new StringBuilder("Logging event: ").append(name).append(" {");
        if (params != null) {
            String separator = "";
            for (String key : new TreeSet<>(params.keySet())) {
                text.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        Log.i("FA", text.append('}').toString());
    }
}
