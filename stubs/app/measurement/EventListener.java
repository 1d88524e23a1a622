// Stand-in for Firebase analytics OnEventListener.
package app.measurement;

import android.os.Bundle;

public interface EventListener {
    void onEvent(long timestampInMillis, Bundle params, String origin, String name);
}
