// Stand-in for the Firebase analytics connector listener that AnalyticsListener reports to.
package app.map;

import android.os.Bundle;

public class MapWrapper {
    public void log(int id, Bundle extras) {}
}
