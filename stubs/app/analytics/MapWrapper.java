// Stand-in for Firebase analytics connector listener.
package app.analytics;

import android.os.Bundle;

public class MapWrapper {
    public void log(int id, Bundle extras) {}
}
